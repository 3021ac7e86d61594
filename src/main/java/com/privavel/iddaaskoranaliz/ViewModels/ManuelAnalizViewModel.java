/*
 * Holds the current score prediction for a manual analysis. setSkorTahmin asks ManuelAnalizRepo to
 * compute it from the played count and an AnalizModel, publishes it, and stores it under
 * "SKORTAHMIN" so the constructor can restore it after recreation.
 */
package com.privavel.iddaaskoranaliz.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.Repository.ManuelAnalizRepo;

public class ManuelAnalizViewModel extends AndroidViewModel {

    MutableLiveData<SkorTahminModel> skorTahmin = new MutableLiveData<>();

    private ManuelAnalizRepo analizRepo;

    private SavedStateHandle savedStateHandle;

    public MutableLiveData<SkorTahminModel> getSkorTahmin() {
        return skorTahmin;
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread; observers
     * receive the value before this method returns.
     */
    public void setSkorTahmin(int oynanan, AnalizModel analiz) {
        SkorTahminModel skor = analizRepo.getSkorTahmin(oynanan, analiz);
        skorTahmin.setValue(skor);
        savedStateHandle.set("SKORTAHMIN",skor);
    }

    public ManuelAnalizViewModel(@NonNull Application app,
                                 SavedStateHandle state) {
        super(app);
        savedStateHandle=state;
        analizRepo=new ManuelAnalizRepo(app);

        if(savedStateHandle.contains("SKORTAHMIN")){
            skorTahmin.setValue(savedStateHandle.get("SKORTAHMIN"));
        }
    }
}
