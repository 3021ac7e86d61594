/*
 * Keeps the user's prediction credits and subscription flag in the app's default SharedPreferences
 * and mirrors them into two LiveData objects. Credits are split into a daily counter and a bonus
 * counter, and the LiveData holds their sum. A preference listener pushes new values into the
 * LiveData whenever those keys are written. The constructor seeds 10 daily credits on first
 * launch. On later launches it tops the daily count back up to 10 once 20 hours have passed since
 * the stored timestamp.
 */
package com.privavel.iddaaskoranaliz.Repository;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.util.Calendar;

public class AccountRepo {

    private static final String FIRST_TIME_KEY = "FIRST_TIME";
    private static final String DAMGA_MEVCUT_KEY = "DAMGA_VAR";
    private static final String DAMGA_SAAT_KEY = "DAMGA_SAATI";
    private static final String KREDI_SAYAC_KEY = "KREDI_SAYAC";
    private static final String BONUS_KREDI_KEY = "BONUS_KREDI";
    private static final String ABONELIK_KEY = "ABONELIKMEVCUT";

    /**
     * Updated from preferences on construction and by the listener, so observers see the stored
     * subscription value rather than one set here directly.
     */
    private MutableLiveData<Boolean> abonelikMevcutLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> toplamLiveTicketData = new MutableLiveData<>();
    private Application app;
    private SharedPreferences preferences;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a lambda
     * passed inline could be collected and stop firing.
     */
    SharedPreferences.OnSharedPreferenceChangeListener listener = (sharedPreferences, key) -> {

        if (key != null) {
             if (key.equals(KREDI_SAYAC_KEY) || key.equals(BONUS_KREDI_KEY)){
                 toplamLiveTicketData.setValue(getToplamTicket());
             }
            //ABONE DURUMU HER ZAMAN SP DEN ALINACAK
            if (key.equals(ABONELIK_KEY)){
                abonelikMevcutLiveData.setValue(getAbonelikMevcut());
            }
        }
    };

    public AccountRepo(Application app) {

        this.app = app;
        preferences = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext());
        // Registered before any write below, so the constructor's own preference writes can reach
        // the listener.
        preferences.registerOnSharedPreferenceChangeListener(listener);


        // The flag defaults to true, so the first-launch branch runs while the key has never been
        // stored.
        if (preferences.getBoolean(FIRST_TIME_KEY, true)) {
            //İLK KEZ APP AÇILACAK
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(FIRST_TIME_KEY, false);
            editor.apply();
            //İLK KEZ GİRİŞTE KREDİ 10 OLACAK
            setGunlukTicket(10);
            setDamgaSaati();

        } else {

            // Example: a stamp taken 21 hours ago gives 20h − 21h = −1h, so the refill check runs.
            // A daily count above 10 is left as is, and the stamp is then not renewed.
            if (getRemainingTimeInMillis() <= 0) {//KALAN SAAT 0 OLDUYSA 20 SAATİN BİTTİĞİ ANLAMINA GELİYOR
                if (getGunlukTicket() <= 10) { //DOLDUYSA 10 DAN KÜÇÜKE TAMAMLASIN
                    setGunlukTicket(10);
                    setDamgaSaati();
                }
            }

            toplamLiveTicketData.setValue(getToplamTicket());
        }
        abonelikMevcutLiveData.setValue(getAbonelikMevcut());

    }

    public void unRegisterSPListener (){
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
    public void registerSPListener (){
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }




    public MutableLiveData<Boolean> getAbonelikMevcutLiveData() {
        return abonelikMevcutLiveData;
    }

    public MutableLiveData<Integer> getToplamLiveTicketData(){
        return toplamLiveTicketData;
    }

    /**
     * Missing keys count as 0, so a fresh store yields 0 until the first write.
     */
    public int getToplamTicket() {
        return preferences.getInt(KREDI_SAYAC_KEY, 0) +
                preferences.getInt(BONUS_KREDI_KEY, 0);
    }

    public int getGunlukTicket() {
        return preferences.getInt(KREDI_SAYAC_KEY, 0);
    }

    public void setGunlukTicket(int kredi) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KREDI_SAYAC_KEY, kredi);
        editor.apply();
    }

    public void setBonusTicket(int ticket) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(BONUS_KREDI_KEY, ticket);
        editor.apply();
    }

    public int getBonusTicket() {
        return  preferences.getInt(BONUS_KREDI_KEY, 0);
    }


    public boolean getAbonelikMevcut() {
        return preferences.getBoolean(ABONELIK_KEY, false);
    }
    public void setAbonelikMevcut(Boolean abonelik) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ABONELIK_KEY, abonelik);
        editor.apply();
    }

    /**
     * Subscribers are never charged. Otherwise one bonus credit is spent if any are left, and only
     * when the bonus is 0 does the daily counter drop by one.
     */
    public void krediDus(){
        if (!getAbonelikMevcut()){
            int gunlukTickets = getGunlukTicket();
            //BONUS KONTROLÜ
            if (getBonusTicket()>0){
                setBonusTicket(getBonusTicket() - 1);
            }else {
                gunlukTickets = gunlukTickets -1;
                setGunlukTicket(gunlukTickets);
            }
        }
    }

    public void setDamgaSaati() {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(DAMGA_SAAT_KEY, currentTimeMillis);
        editor.putBoolean(DAMGA_MEVCUT_KEY, true);
        editor.apply();
    }

    public long getDamgaSaati() {
        // With no stored stamp, the default is the current time, so the remaining time reads as a
        // full 20 hours.
        return preferences.getLong(DAMGA_SAAT_KEY, Calendar.getInstance().getTimeInMillis());
    }

    public long getRemainingTimeInMillis() {
        long startTimeInMillis = getDamgaSaati();
        Calendar currentTime = Calendar.getInstance();
        // 20 * 60 * 60 * 1000 = 72,000,000 ms fits in an int, so the product does not overflow
        // before the addition to long.
        long remainingTime = startTimeInMillis + (20 * 60 * 60 * 1000) - currentTime.getTimeInMillis();
        return remainingTime;
    }


}
