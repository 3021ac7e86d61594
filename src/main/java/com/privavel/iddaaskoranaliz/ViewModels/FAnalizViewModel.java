/*
 * Runs one football match analysis. getStatistics marks the view model busy and requests
 * statistics from the football analysis repo; only when the server reports no data does it retry
 * once with the repo's alternative source. On success the analysis is first passed back to the
 * repo through setCezaliSakatModel, then turned by the repo into a score prediction that is
 * published, and then credit is deducted through the account repo. The prediction, the busy flag
 * and the error code are LiveData whose setters copy each value into the SavedStateHandle under
 * upper-case keys, which the constructor restores.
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
import com.privavel.iddaaskoranaliz.Repository.FootballAnalizRepo;

public class FAnalizViewModel extends AndroidViewModel {

    private FootballAnalizRepo repo;
    private AccountRepo accountRepo;
    private SavedStateHandle savedStateHandle;

    private MutableLiveData<SkorTahminModel> skorTahmini = new MutableLiveData<>();
    private MutableLiveData<Boolean> mesguliyet = new MutableLiveData<>();
    private MutableLiveData<FootballAnalizRepo.FootballAnalizEnum> hataMesaji = new MutableLiveData<>();

    public FAnalizViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        repo = new FootballAnalizRepo(application);
        accountRepo = new AccountRepo(application);
        this.savedStateHandle = savedStateHandle;

        // A key that was never written leaves its LiveData without a value.
        if(this.savedStateHandle.contains("SKORTAHMINMODEL")){
            skorTahmini.setValue(this.savedStateHandle.get("SKORTAHMINMODEL"));
        }
        if(this.savedStateHandle.contains("MESGUL")){
            mesguliyet.setValue(this.savedStateHandle.get("MESGUL"));
        }
        if(this.savedStateHandle.contains("HATAMESAJI")){
            hataMesaji.setValue(this.savedStateHandle.get("HATAMESAJI"));
        }
    }

    public MutableLiveData<SkorTahminModel> getSkorTahmini() {
        return skorTahmini;
    }

    public void setSkorTahmini(SkorTahminModel skorTahmini) {
        this.skorTahmini.postValue(skorTahmini);
        savedStateHandle.set("SKORTAHMINMODEL",skorTahmini);
    }

    public void getStatistics(BultenModel model) {
        // The flag stays true across the fallback request and is cleared only by a final success
        // or error.
        setMesguliyet(true);
        repo.getStatistics(model, new FootballAnalizRepo.IFootballAnalizCallback() {
            @Override
            public void onSuccess(AnalizModel analizModel) {
                setMesguliyet(false);
                // The analysis is stored in the repo before the prediction is built, so
                // getCezaliSakatModel reads back the analysis from the latest success; this class
                // stores nothing there on errors.
                setCezaliSakatModel(analizModel);
                setSkorTahmini(repo.getSkorTahmini(analizModel));
                krediDus();
            }

            @Override
            public void onError(FootballAnalizRepo.FootballAnalizEnum fae) {
                // Only a no-data error falls back to the alternative source; other errors clear
                // the busy flag and are shown.
                if(fae == FootballAnalizRepo.FootballAnalizEnum.SUNUCUDA_VERI_YOK){
                    getAlternativeStatistics(model);
                }else {
                    setMesguliyet(false);
                    setHataMesaji(fae);
                }
            }
        });
    }

    /**
     * Last attempt: any error here is published directly, with no further fallback.
     */
    private void getAlternativeStatistics(BultenModel model) {
        repo.getAlternativeStatistics(model, new FootballAnalizRepo.IFootballAnalizCallback() {
            @Override
            public void onSuccess(AnalizModel analizModel) {
                setMesguliyet(false);
                setCezaliSakatModel(analizModel);
                setSkorTahmini(repo.getSkorTahmini(analizModel));
                krediDus();
            }

            @Override
            public void onError(FootballAnalizRepo.FootballAnalizEnum fae) {
                setMesguliyet(false);
                setHataMesaji(fae);
            }
        });
    }

    /**
     * Builds a prediction from an analysis the caller already holds, with no request, no change to
     * the busy flag and no credit deduction.
     */
    public void skorTahminiYap(AnalizModel analizModel) {
        SkorTahminModel newSkorTahmini = repo.getSkorTahmini(analizModel);
        setSkorTahmini(newSkorTahmini);
        savedStateHandle.set("SKORTAHMINMODEL",newSkorTahmini);
    }

    public MutableLiveData<Boolean> getMesguliyet() {
        return mesguliyet;
    }

    public void setMesguliyet(Boolean mesguliyet) {
        this.mesguliyet.postValue(mesguliyet);
        savedStateHandle.set("MESGUL",mesguliyet);
    }

    public MutableLiveData<FootballAnalizRepo.FootballAnalizEnum> getHataMesaji() {
        return hataMesaji;
    }

    public void setHataMesaji(FootballAnalizRepo.FootballAnalizEnum hataMesaji) {
        this.hataMesaji.postValue(hataMesaji);
        savedStateHandle.set("HATAMESAJI",hataMesaji);
    }

    /**
     * These two read state kept in the repo instance this view model created, such as the analysis
     * stored by setCezaliSakatModel.
     */
    public int getMatchCount(){
        return repo.getMatchCount();
    }

    public AnalizModel getCezaliSakatModel() {
        return repo.getCezaliSakatModel();
    }

    public void setCezaliSakatModel(AnalizModel subModel) {
        repo.setAnalizModelForCezaliSakatOyuncular(subModel);
    }

    /**
     * Public here, unlike in the basketball view model, so code outside the class can also deduct
     * credit.
     */
    public void krediDus(){
        accountRepo.krediDus();
    }

}
