/*
 * Runs one basketball match analysis for the UI. getStatistics marks the view model busy and asks
 * the basket analysis repo for statistics; when the server reports no data it retries once with
 * the repo's alternative source. The repo turns a successful analysis into a score prediction,
 * which is published, and credit is then deducted through the account repo. The prediction, the
 * busy flag and the error code each live in a LiveData whose setter also copies the value into the
 * SavedStateHandle, and the constructor reads the same keys back.
 */
package com.privavel.iddaaskoranaliz.ViewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.Repository.AccountRepo;
import com.privavel.iddaaskoranaliz.Repository.BasketAnalizRepo;

public class BAnalizViewModel extends AndroidViewModel {

    private BasketAnalizRepo basketAnalizRepo;
    private AccountRepo accountRepo;
    private SavedStateHandle savedStateHandle;

    /**
     * Each of these is written only through its setter, which mirrors it under its own key
     * ("basketskortahmin", "basketmesgul", "baskethata").
     */
    private MutableLiveData<SkorTahminModel> skorTahmini = new MutableLiveData<>();
    private MutableLiveData<Boolean> mesguliyet = new MutableLiveData<>();
    private MutableLiveData<BasketAnalizRepo.BasketAnalizEnum> hataMesaji = new MutableLiveData<>();

    public BAnalizViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        basketAnalizRepo = new BasketAnalizRepo(application);
        accountRepo = new AccountRepo(application);
        this.savedStateHandle = savedStateHandle;

        // Restores whatever the setters last stored; a key that was never written leaves its
        // LiveData without a value.
        if(this.savedStateHandle.contains("basketskortahmin")){
            skorTahmini.setValue(this.savedStateHandle.get("basketskortahmin"));
        }
        if(this.savedStateHandle.contains("basketmesgul")){
            mesguliyet.setValue(this.savedStateHandle.get("basketmesgul"));
        }
        if(this.savedStateHandle.contains("baskethata")){
            hataMesaji.setValue(this.savedStateHandle.get("baskethata"));
        }
    }

    public void getStatistics(BultenModel model){
        // The flag stays true through a fallback request and is cleared only when a final success
        // or error arrives.
        setMesguliyet(true);
        basketAnalizRepo.getStatistics(model, new BasketAnalizRepo.IBasketAnalizCallback() {
            @Override
            public void onSuccess(AnalizModel analizModel) {
                setMesguliyet(false);
                // The raw analysis is converted by the repo before it is published; credit is
                // deducted only on success, and the account repo is not touched on any error path.
                setSkorTahmini(basketAnalizRepo.getBasketSkorTahminModel(analizModel));
                krediDus();
            }

            @Override
            public void onError(BasketAnalizRepo.BasketAnalizEnum bae) {
                // Only SUNUCUDA_VERI_YOK triggers the fallback; every other error clears the busy
                // flag and is published as is.
                if(bae == BasketAnalizRepo.BasketAnalizEnum.SUNUCUDA_VERI_YOK){
                    getAlternativeStatistics(model);
                }else {
                    setMesguliyet(false);
                    setHataMesaji(bae);
                }
            }
        });
    }

    /**
     * Second attempt after the primary source reported no data. Its errors are final: no further
     * fallback, and the busy flag is cleared.
     */
    private void getAlternativeStatistics(BultenModel model){
        // Same success handling as the primary request, so either source publishes a prediction
        // the same way and deducts credit.
        basketAnalizRepo.getAlternativeStatistics(model, new BasketAnalizRepo.IBasketAnalizCallback() {
            @Override
            public void onSuccess(AnalizModel analizModel) {
                setMesguliyet(false);
                setSkorTahmini(basketAnalizRepo.getBasketSkorTahminModel(analizModel));
                krediDus();
            }

            @Override
            public void onError(BasketAnalizRepo.BasketAnalizEnum bae) {
                setMesguliyet(false);
                setHataMesaji(bae);
            }
        });
    }

    public MutableLiveData<SkorTahminModel> getSkorTahmini() {
        return skorTahmini;
    }

    public void setSkorTahmini(SkorTahminModel skorTahmini) {
        // postValue hands the value to the main thread, so these setters can be called from repo
        // callbacks on any thread, while the handle copy is written at once.
        this.skorTahmini.postValue(skorTahmini);
        savedStateHandle.set("basketskortahmin",skorTahmini);
    }

    public MutableLiveData<Boolean> getMesguliyet() {
        return mesguliyet;
    }

    public void setMesguliyet(Boolean mesguliyet) {
        // Because postValue keeps only the newest pending value, a true immediately followed by
        // false can reach observers as false alone.
        this.mesguliyet.postValue(mesguliyet);
        savedStateHandle.set("basketmesgul",mesguliyet);
    }

    public MutableLiveData<BasketAnalizRepo.BasketAnalizEnum> getHataMesaji() {
        return hataMesaji;
    }

    public void setHataMesaji(BasketAnalizRepo.BasketAnalizEnum hataMesaji) {
        this.hataMesaji.postValue(hataMesaji);
        savedStateHandle.set("baskethata",hataMesaji);
    }

    /**
     * Called from the two success callbacks and nowhere else in this class.
     */
    private void krediDus(){
        accountRepo.krediDus();
    }

}
