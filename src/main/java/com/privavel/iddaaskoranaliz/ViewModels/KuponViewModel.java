/*
 * Builds a list of prediction entries from a pool of fixtures. Each createKupon call picks one
 * random fixture and asks FootballAnalizRepo for its statistics, falling back to the alternative
 * source on error. It turns the repo's score total into an R.string.UST or R.string.ALT entry with
 * a random percentage and publishes the growing list through kuponList. The busy flag and the
 * error enum are also written to SavedStateHandle so the constructor can restore them after
 * recreation. setBultenList must fill the pool before createKupon does any fetching.
 */
package com.privavel.iddaaskoranaliz.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.KuponModel;
import com.privavel.iddaaskoranaliz.R;
import com.privavel.iddaaskoranaliz.Repository.FootballAnalizRepo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class KuponViewModel extends AndroidViewModel {

    /**
     * Created in the constructor and used both for the two statistics fetches and for turning an
     * AnalizModel into a score total.
     */
    private FootballAnalizRepo repo;

    /**
     * Each publish hands observers the same privateKuponList reference, which keeps growing across
     * calls.
     */
    private MutableLiveData<List<KuponModel>> kuponList = new MutableLiveData<>();
    private MutableLiveData<Boolean> mesguliyet = new MutableLiveData<>();
    private MutableLiveData<FootballAnalizRepo.FootballAnalizEnum> hataMesaji = new MutableLiveData<>();
    /**
     * Replaced wholesale by setBultenList, then shrinks as fixtures are processed or dropped after
     * both fetches fail.
     */
    private List<BultenModel> bultenList = new ArrayList<>();
    /**
     * Accumulates entries across createKupon calls; reaching exactly five entries clears the busy
     * flag.
     */
    private List<KuponModel> privateKuponList = new ArrayList<>();
    private SavedStateHandle savedStateHandle;

    public MutableLiveData<List<KuponModel>> getKuponList() {
        return kuponList;
    }

    public MutableLiveData<FootballAnalizRepo.FootballAnalizEnum> getHataMesaji() {
        return hataMesaji;
    }

    /**
     * postValue lets repo callbacks call this off the main thread; observers see the value later,
     * while the saved-state copy is written at once.
     */
    public void setHataMesaji(FootballAnalizRepo.FootballAnalizEnum hataMSG) {
        hataMesaji.postValue(hataMSG);
        savedStateHandle.set("hatamesaji",hataMSG);
    }

    public void setKuponList(List<KuponModel> kupon) {
        kuponList.postValue(kupon);
    }

    public MutableLiveData<Boolean> getMesguliyet() {
        return mesguliyet;
    }

    /**
     * Same pattern as setHataMesaji, stored under the key "mesgul" so the constructor can restore
     * it.
     */
    public void setMesguliyet(Boolean durum) {
        mesguliyet.postValue(durum);
        savedStateHandle.set("mesgul",durum);
    }

    /**
     * Only keys already written by the setters are restored; otherwise both LiveData stay unset.
     * setValue publishes during construction, so observers that attach later see the restored
     * value.
     */
    public KuponViewModel(@NonNull Application app,
                          SavedStateHandle state) {
        super(app);
        savedStateHandle=state;
        repo=new FootballAnalizRepo(app);

        if(savedStateHandle.contains("hatamesaji")){
            hataMesaji.setValue(savedStateHandle.get("hatamesaji"));
        }

        if (savedStateHandle.contains("mesgul")){
            mesguliyet.setValue(savedStateHandle.get("mesgul"));
        }
    }

    /**
     * Each call handles at most one fixture, and its result arrives asynchronously through the
     * callbacks below.
     */
    public void createKupon() {
        // The busy flag stays true until five coupons exist or the pool runs empty.
        setMesguliyet(true);

        // With an empty pool nothing is fetched; the busy flag is cleared and the error enum is
        // published.
        if (!bultenList.isEmpty()) {
            Random rd = new Random();
            // nextInt(size) gives an index from 0 to size-1; with four fixtures left, one of
            // indices 0–3 is picked.
            BultenModel event = bultenList.get(rd.nextInt(bultenList.size()));
            repo.getStatistics(event, new FootballAnalizRepo.IFootballAnalizCallback() {
                @Override
                public void onSuccess(AnalizModel analiz) {
                    int skorToplam = repo.getSkorToplam(analiz);
                    addEventToKuponList(skorToplam, event);
                    setKuponList(privateKuponList);
                }

                @Override
                public void onError(FootballAnalizRepo.FootballAnalizEnum hata) {
                    // A failed primary fetch falls through to the alternative source, and the
                    // first error value is not published.
                    repo.getAlternativeStatistics(event, new FootballAnalizRepo.IFootballAnalizCallback() {
                        @Override
                        public void onSuccess(AnalizModel analizModel) {
                            int skorToplam = repo.getSkorToplam(analizModel);
                            addEventToKuponList(skorToplam, event);
                            setKuponList(privateKuponList);
                        }

                        @Override
                        public void onError(FootballAnalizRepo.FootballAnalizEnum hata) {
                            // When both sources fail, the fixture is dropped without adding an
                            // entry, the unchanged list is republished and the busy flag is left
                            // as it is.
                            bultenList.remove(event);
                            setKuponList(privateKuponList);
                        }
                    });
                }
            });
        } else {
            setMesguliyet(false);
            setHataMesaji(FootballAnalizRepo.FootballAnalizEnum.YETERLI_VERI_YOK);
        }
    }


    /**
     * Stores the caller's list itself, so later removals here also change that list.
     */
    public void setBultenList(List<BultenModel> bultenList) {
        this.bultenList = bultenList;
    }

    /**
     * Maps the score total to at most one entry. 4–6 gives UST at 71–81%, above 6 gives UST at
     * 82–92%, and exactly 0 gives ALT at 76–85%. Totals 1–3 and negative totals add nothing, but
     * the fixture is still removed.
     */
    private void addEventToKuponList(int skorToplam, BultenModel event) {
        KuponModel kupon = new KuponModel();
        if (skorToplam > 3 && skorToplam <= 6) {
            kupon.setHome(event.getHomeName());
            kupon.setAway(event.getAwayName());
            kupon.setTahmin(getApplication().getString(R.string.UST));
            // nextInt(11) yields 0–10, so the percentage is 71–81; a draw of 5 gives 76, formatted
            // as "76%".
            int tahminOrani = new Random().nextInt(11) + 71;
            // "%,.0f%%" rounds to no decimals, uses the default locale's grouping, then appends a
            // literal percent sign.
            kupon.setTahminOrani(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(tahminOrani)));
            kupon.setGanyan(event.getMsUstOran());
            privateKuponList.add(kupon);
        }
        if (skorToplam > 6) {
            kupon.setHome(event.getHomeName());
            kupon.setAway(event.getAwayName());
            kupon.setTahmin(getApplication().getString(R.string.UST));
            int tahminOrani = new Random().nextInt(11) + 82;
            kupon.setTahminOrani(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(tahminOrani)));
            kupon.setGanyan(event.getMsUstOran());
            privateKuponList.add(kupon);
        }
        if (skorToplam == 0) {
            kupon.setHome(event.getHomeName());
            kupon.setAway(event.getAwayName());
            kupon.setTahmin(getApplication().getString(R.string.ALT));
            // nextInt(10) yields 0–9, so the percentage is 76–85, and the odds come from
            // getMsAltOran instead of getMsUstOran.
            int tahminOrani = new Random().nextInt(10) + 76;
            kupon.setTahminOrani(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(tahminOrani)));
            kupon.setGanyan(event.getMsAltOran());
            privateKuponList.add(kupon);
        }
        // Removal happens whether or not an entry was added, so every successful fetch shrinks the
        // pool by one.
        bultenList.remove(event);
        // At most one entry is added per call, so the size passes through exactly five and this
        // equality check catches it.
        if (privateKuponList.size() == 5) {
            setMesguliyet(false);
        }
    }
}
