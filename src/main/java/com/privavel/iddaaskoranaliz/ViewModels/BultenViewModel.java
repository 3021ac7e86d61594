/*
 * Backs the bulletin screens. It loads competitions and then the football and basketball
 * bulletins, loads football results for a given date, and passes account and ticket calls straight
 * to the account repo. Every load follows one pattern: set a busy flag, call the bulletin repo,
 * then clear the flag and post either the data or an error code. Busy flags and error codes are
 * copied into the SavedStateHandle and restored by the constructor. The lists and the
 * rewarded-video flag are kept only in LiveData, so after the process is recreated they stay empty
 * until they are loaded again.
 */
package com.privavel.iddaaskoranaliz.ViewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.ResultModel;
import com.privavel.iddaaskoranaliz.Repository.AccountRepo;
import com.privavel.iddaaskoranaliz.Repository.BultenRepo;

import java.util.List;

public class BultenViewModel extends AndroidViewModel {

    private SavedStateHandle savedStateHandle;
    private BultenRepo bultenRepo;
    private AccountRepo accountRepo;

    /**
     * Set only through setShowingRewardedVideo and not written to the handle.
     */
    private MutableLiveData<Boolean> showingRewardedVideo = new MutableLiveData<>();
    /**
     * Both fields are replaced by the account repo's own LiveData each time their getter runs, so
     * the empty instances created here are never returned.
     */
    private MutableLiveData<Integer> liveToplamTicketData = new MutableLiveData<>();
    private MutableLiveData<Boolean> abonelikLiveData = new MutableLiveData<>();

    /**
     * Football uses adapter type 1 and basketball adapter type 2; each sport has its own list,
     * busy flag and error LiveData.
     */
    private MutableLiveData<List<BultenModel>> footballBultenList = new MutableLiveData<>();
    private MutableLiveData<Boolean> fBultenMesgul = new MutableLiveData<>();
    private MutableLiveData<BultenRepo.BultenEnum> fBultenHatasi = new MutableLiveData<>();
    private MutableLiveData<List<BultenModel>> basketBultenList = new MutableLiveData<>();
    private MutableLiveData<Boolean> bBultenMesgul = new MutableLiveData<>();
    private MutableLiveData<BultenRepo.BultenEnum> bBultenHatasi = new MutableLiveData<>();

    /**
     * Football results follow the same list, busy and error layout under separate handle keys.
     */
    private MutableLiveData<List<ResultModel>> fResultsList = new MutableLiveData<>();
    private MutableLiveData<Boolean> fResultsMesgul = new MutableLiveData<>();
    private MutableLiveData<BultenRepo.BultenEnum> fResultsHatasi = new MutableLiveData<>();

    public BultenViewModel(Application application, SavedStateHandle savedStateHandle) {
        super(application);
        this.savedStateHandle = savedStateHandle;
        bultenRepo = new BultenRepo(application);
        accountRepo = new AccountRepo(application);

        // Only flags and error codes are restored here; the lists are not stored in the handle, so
        // they start empty.
        if(this.savedStateHandle.contains("fbultenmesgul")){
            fBultenMesgul.setValue(this.savedStateHandle.get("fbultenmesgul"));
        }
        if(this.savedStateHandle.contains("bbultenmesgul")){
            bBultenMesgul.setValue(this.savedStateHandle.get("bbultenmesgul"));
        }
        if(this.savedStateHandle.contains("fbultenhatasi")){
            fBultenHatasi.setValue(this.savedStateHandle.get("fbultenhatasi"));
        }
        if(this.savedStateHandle.contains("bbultenhatasi")){
            bBultenHatasi.setValue(this.savedStateHandle.get("bbultenhatasi"));
        }
        if(this.savedStateHandle.contains("footballresultsmesgul")){
            fResultsMesgul.setValue(this.savedStateHandle.get("footballresultsmesgul"));
        }
        if(this.savedStateHandle.contains("footballresultshatasi")){
            fResultsHatasi.setValue(this.savedStateHandle.get("footballresultshatasi"));
        }

    }

    public MutableLiveData<Integer> getLiveToplamTicket() {
        // Each call asks the repo again and keeps whatever it returns, so observers should attach
        // to the returned object.
        liveToplamTicketData = accountRepo.getToplamLiveTicketData();
        return liveToplamTicketData;
    }

    public MutableLiveData<Boolean> getAbonelikLiveData() {
        abonelikLiveData = accountRepo.getAbonelikMevcutLiveData();
        return abonelikLiveData;
    }

    /**
     * From here through registerSPListener every method only forwards to the account repo, which
     * holds the ticket and subscription values; this view model keeps none of them.
     */
    public void setGunlukTicket(Integer gunlukTicket) {
        accountRepo.setGunlukTicket(gunlukTicket);
    }

    public void setDamgaSaati(){
        accountRepo.setDamgaSaati();
    }

    public int getGunlukTicket() {
        return accountRepo.getGunlukTicket();
    }

    public void setBonusTicket(Integer bonusTicket) {
        accountRepo.setBonusTicket(bonusTicket);
    }

    public int getBonusTicket() {
        return accountRepo.getBonusTicket();
    }

    public void setAbonelik(Boolean aboneMevcut) {
        accountRepo.setAbonelikMevcut(aboneMevcut);
    }

    public boolean getAbonelik() {
        return accountRepo.getAbonelikMevcut();
    }

    public int getToplamTicket(){
        return accountRepo.getToplamTicket();
    }

    /**
     * Returns the value of the account repo's getRemainingTimeInMillis unchanged.
     */
    public long getRemainingTimeInMinus(){
      return accountRepo.getRemainingTimeInMillis();
    }

    /**
     * Neither call records whether a listener is registered, so repeated or unmatched calls reach
     * the repo as made.
     */
    public void unregisterSPListener(){ accountRepo.unRegisterSPListener(); }

    public void registerSPListener(){
        accountRepo.registerSPListener();
    }

    /**
     * Loads competitions first, then requests both bulletins; the callback's success flag is
     * ignored and both sports are always fetched.
     */
    public void getCompetitions(){
        // The success flag is ignored, so both bulletins are requested whether or not the
        // competition load succeeded.
        bultenRepo.getCompetitions(success -> {
            getBulten(1);
            getBulten(2);
        });
    }

    /**
     * Each branch checks the type separately. For example, getBulten(3) sets no busy flag and its
     * callback publishes nothing, because neither branch matches.
     */
    public void getBulten(int adapterType){
        if(adapterType == 1){
            setfBultenMesgul(true);
        }
        if (adapterType == 2){
            setbBultenMesgul(true);
        }
        // The callback captures adapterType, so football and basketball loads can run at the same
        // time and each posts only to its own fields. For example, a basketball success clears
        // bBultenMesgul and fills basketBultenList.
        bultenRepo.getBulten(adapterType, new BultenRepo.EventsCallback() {
            @Override
            public void onSuccess(List<BultenModel> events) {
                // A success posts only the list, so an error posted by an earlier load stays in
                // fBultenHatasi or bBultenHatasi.
                if(adapterType == 1){
                    setfBultenMesgul(false);
                    setFootballBultenList(events);
                }
                if(adapterType == 2){
                    setbBultenMesgul(false);
                    setBasketBultenList(events);
                }
            }

            @Override
            public void onError(BultenRepo.BultenEnum be) {
                if(adapterType == 1){
                    setfBultenMesgul(false);
                    setfBultenHatasi(be);
                }
                if(adapterType == 2){
                    setbBultenMesgul(false);
                    setbBultenHatasi(be);
                }
            }
        });
    }


    public MutableLiveData<List<BultenModel>> getFootballBultenList() {
        return footballBultenList;
    }

    public void setFootballBultenList(List<BultenModel> footballBultenList) {
        // postValue allows calls from repo callbacks off the main thread; the list is not written
        // to the handle.
        this.footballBultenList.postValue(footballBultenList);
    }

    public MutableLiveData<Boolean> getfBultenMesgul() {
        return fBultenMesgul;
    }

    public void setfBultenMesgul(Boolean fBultenMesgul) {
        // postValue keeps only the newest pending value, so a true immediately followed by false
        // may reach observers as false alone; the handle copy is written at once.
        this.fBultenMesgul.postValue(fBultenMesgul);
        savedStateHandle.set("fbultenmesgul",fBultenMesgul);
    }

    public MutableLiveData<BultenRepo.BultenEnum> getfBultenHatasi() {
        return fBultenHatasi;
    }

    public void setfBultenHatasi(BultenRepo.BultenEnum fBultenHatasi) {
        this.fBultenHatasi.postValue(fBultenHatasi);
        savedStateHandle.set("fbultenhatasi",fBultenHatasi);
    }

    public MutableLiveData<List<BultenModel>> getBasketBultenList() {
        return basketBultenList;
    }

    public void setBasketBultenList(List<BultenModel> basketBultenList) {
        this.basketBultenList.postValue(basketBultenList);
    }

    public MutableLiveData<Boolean> getbBultenMesgul() {
        return bBultenMesgul;
    }

    public void setbBultenMesgul(Boolean bBultenMesgul) {
        this.bBultenMesgul.postValue(bBultenMesgul);
        savedStateHandle.set("bbultenmesgul",bBultenMesgul);
    }

    public MutableLiveData<BultenRepo.BultenEnum> getbBultenHatasi() {
        return bBultenHatasi;
    }

    public void setbBultenHatasi(BultenRepo.BultenEnum bBultenHatasi) {
        this.bBultenHatasi.postValue(bBultenHatasi);
        savedStateHandle.set("bbultenhatasi",bBultenHatasi);
    }

    public void getFootballResults(long date){
        // This uses the same busy, data and error sequence as getBulten, with its own three fields
        // and handle keys; the date goes to the repo unchanged.
        setfResultsMesgul(true);
        bultenRepo.getFootballResults(date, new BultenRepo.ResultsCallback() {
            @Override
            public void onSuccess(List<ResultModel> resultList) {
                setfResultsMesgul(false);
                setfResultsList(resultList);
            }

            @Override
            public void onError(BultenRepo.BultenEnum be) {
                setfResultsMesgul(false);
                setfResultsHatasi(be);
            }
        });
    }

    public MutableLiveData<List<ResultModel>> getfResultsList() {
        return fResultsList;
    }

    public void setfResultsList(List<ResultModel> fResultsList) {
        // Like the bulletin lists, the results are not saved in the handle.
        this.fResultsList.postValue(fResultsList);
    }

    public MutableLiveData<Boolean> getfResultsMesgul() {
        return fResultsMesgul;
    }

    public void setfResultsMesgul(Boolean fResultsMesgul) {
        this.fResultsMesgul.postValue(fResultsMesgul);
        savedStateHandle.set("footballresultsmesgul",fResultsMesgul);
    }

    public MutableLiveData<BultenRepo.BultenEnum> getfResultsHatasi() {
        return fResultsHatasi;
    }

    public void setfResultsHatasi(BultenRepo.BultenEnum fResultsHatasi) {
        this.fResultsHatasi.postValue(fResultsHatasi);
        savedStateHandle.set("footballresultshatasi",fResultsHatasi);
    }

    public MutableLiveData<Boolean> getShowingRewardedVideo() {
        return showingRewardedVideo;
    }

    public void setShowingRewardedVideo(Boolean showingRewardedVideo) {
        // Unlike the busy flags, this is not written to the handle, so it is not restored after
        // the process is recreated.
        this.showingRewardedVideo.postValue(showingRewardedVideo);
    }
}
