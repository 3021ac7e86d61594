/*
 * Shows a goal-based prediction for one match passed in under the "MATCHINFO" intent extra.
 * onCreate reads MATCH_COUNT from preferences, builds the views in init, then getStatistic fetches
 * both teams' fixtures with Volley. On a usable response it sums each team's last MATCH_COUNT
 * ended fixtures in getSonucModel, charges a credit for non-subscribers, keeps a copy of the
 * totals in cezaliSakatList and calls skorTahminiYap, which fills the score, over/under and
 * both-teams-score views. Tapping a team name after a load opens a dialog that lowers that team's
 * scored total in cezaliSakatList and reruns skorTahminiYap. Every load failure shows a toast and
 * calls finish().
 */
package com.privavel.iddaaskoranaliz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privavel.iddaaskoranaliz.Models.Model_Analiz;
import com.privavel.iddaaskoranaliz.Models.Model_Bulten;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener of the two team-name views, so onClick below tells them apart
 * by view id.
 */
public class Analiz_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Match received from the intent; it supplies both team names and the analysis URL, and is
     * dereferenced without a null check in init and getStatistic.
     */
    private Model_Bulten model_bulten;
    /**
     * These fields only display the summed goals passed to skorTahminiYap; nothing in this class
     * reads their text back, so editing them does not change the prediction.
     */
    private TextInputEditText edt_evsahibi_son5_attigiGol, edt_evsahibi_son5_yedigiGol;
    private TextInputEditText edt_misafir_son5_attigiGol, edt_misafir_son5_yedigiGol;
    private TextInputLayout textInputLayout_home_attigi, textInputLayout_home_yedigi;
    private TextInputLayout textInputLayout_away_attigi, textInputLayout_away_yedigi;
    private TextView tv_evsahibi_skor, tv_misafir_skor;
    private TextView tv_altust_tahmin, tv_altust_tahmin_oran;
    private TextView tv_kg_tahmin, tv_kg_tahmin_oran;
    private TextView tv_evsahibi_name,tv_misafir_name;
    private ProgressBar progressBar;
    private LinearLayout layout_sonuc_alani, layout_veriAlani;
    /**
     * Number of latest ended fixtures summed per team and the divisor of every average in
     * skorTahminiYap; it is the stored preference plus 3, so 5 when nothing is stored.
     */
    private int MATCH_COUNT;
    private MaterialToolbar toolbar;
    /**
     * Working copy of the summed totals, null until a load succeeds; dialog subtractions are
     * written into it and are never reset, so they accumulate across dialogs.
     */
    private Model_Analiz cezaliSakatList;
    /**
     * Set from the "ABONELIKMEVCUT" preference in init; when true, a successful load skips
     * kredi_Dus.
     */
    private boolean ABONELIK_DURUMU = false;
    // Facebook Banner Reklam
    AdView facebookBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analiz);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The caller must put a Model_Bulten under "MATCHINFO"; init reads its team names right
        // away.
        model_bulten = (Model_Bulten) getIntent().getSerializableExtra("MATCHINFO");
        MATCH_COUNT = sharedPreferences.getInt("MATCH_COUNT", 2);
        // Example: stored value 2 (or none) gives MATCH_COUNT 5; stored 7 gives 10.
        MATCH_COUNT += 3;
        // init must run first because getStatistic shows progressBar, which init looks up.
        init();
        getStatistic();

    }

    /**
     * Charges one analysis: KREDI_SAYAC always drops by 1 and BONUS_KREDI drops by 1 only when
     * above 0, both in the same call. If afterwards the counter is below 10, no bonus is left and
     * DAMGA_VAR is false, damga.damga_Bas() is called. Example: counter 10, bonus 1 becomes 9 and
     * 0, so damga_Bas runs unless DAMGA_VAR is set. There is no lower bound, so a counter of 0
     * becomes -1.
     */
    private void kredi_Dus(){
        Damga damga = new Damga(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int gecici_kredi_sayac = sharedPreferences.getInt("KREDI_SAYAC",0);
        int bonus_kredi = sharedPreferences.getInt("BONUS_KREDI",0);
        boolean damga_var = sharedPreferences.getBoolean("DAMGA_VAR", false);

        gecici_kredi_sayac = gecici_kredi_sayac -1;
        if (bonus_kredi> 0)
            bonus_kredi= bonus_kredi-1;

        if (gecici_kredi_sayac<10 && bonus_kredi == 0 && !damga_var)
            damga.damga_Bas();

        // Only the two counters are written back; DAMGA_VAR is read here but not changed. apply()
        // saves asynchronously.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("KREDI_SAYAC",gecici_kredi_sayac);
        editor.putInt("BONUS_KREDI",bonus_kredi);
        editor.apply();
    }

    private void init() {
        toolbar = findViewById(R.id.analiz_result_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reklam Kodlari
        facebookBannerAd = new AdView(this,getString(R.string.facebook_AnalizBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.audienceNetworkBannerContainer);
        // Index 1 places the banner after the container's first child; ViewGroup.addView throws if
        // the container has no child yet.
        adContainer.addView(facebookBannerAd,1);
        //Facebook ad test device
        List<String> testDevices = new ArrayList<>();
        testDevices.add("3ec2bb65-e48d-4d4a-8dfa-87522a18b079");
        testDevices.add("b289861e-1f13-4857-bb5d-574bc1ff7683");
        testDevices.add("43a5696c-24a1-4423-9325-19171c8fabeb");
        // Test devices are registered before loadAd so the request already carries them.
        AdSettings.addTestDevices(testDevices);
        facebookBannerAd.loadAd();

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Read once; a subscription change while this screen is open has no effect until it is
        // reopened.
        ABONELIK_DURUMU = pref.getBoolean("ABONELIKMEVCUT",false);

        progressBar = findViewById(R.id.analiz_result_progressBar);
        layout_sonuc_alani = findViewById(R.id.analiz_result_sonucAlani);
        layout_veriAlani = findViewById(R.id.analiz_result_veriAlani);
        edt_evsahibi_son5_attigiGol = findViewById(R.id.analiz_result_home_attigiGol);
        edt_evsahibi_son5_yedigiGol = findViewById(R.id.analiz_result_home_yedigiGol);
        edt_misafir_son5_attigiGol = findViewById(R.id.analiz_result_away_attigiGol);
        edt_misafir_son5_yedigiGol = findViewById(R.id.analiz_result_away_yedigiGol);
        textInputLayout_home_attigi = findViewById(R.id.analiz_result_home_inputlayout_attigiGol);
        textInputLayout_home_yedigi = findViewById(R.id.analiz_result_home_inputlayout_yedigiGol);
        textInputLayout_away_attigi = findViewById(R.id.analiz_result_away_inputlayout_attigiGol);
        textInputLayout_away_yedigi = findViewById(R.id.analiz_result_away_inputlayout_yedigiGol);
        tv_evsahibi_skor = findViewById(R.id.analiz_result_home_skor);
        tv_misafir_skor = findViewById(R.id.analiz_result_away_skor);
        tv_altust_tahmin = findViewById(R.id.analiz_result_altust_tahmin);
        tv_altust_tahmin_oran = findViewById(R.id.analiz_result_altust_tahmin_oran);
        tv_kg_tahmin = findViewById(R.id.analiz_result_kg_tahmin);
        tv_kg_tahmin_oran = findViewById(R.id.analiz_result_kg_tahmin_oran);
        tv_evsahibi_name = findViewById(R.id.analiz_result_home);
        tv_misafir_name = findViewById(R.id.analiz_result_away);

        // Names come from the intent model, so they show even while statistics are still loading.
        tv_evsahibi_name.setText(model_bulten.getHomeName());
        tv_misafir_name.setText(model_bulten.getAwayName());

        // Tapping a team name opens the dialog that subtracts goals from that team's scored total.
        // Taps before a successful load has set cezaliSakatList do nothing.
        tv_evsahibi_name.setOnClickListener(this);
        tv_misafir_name.setOnClickListener(this);
    }

    /**
     * Turns summed goals into a predicted score. Each total is divided by MATCH_COUNT to get a
     * per-match average. For each side, its scoring average times the opponent's conceding average
     * is divided by their sum, for full time and first half, and the side's full-time sum is
     * multiplied by the mean of those two ratios and rounded. Example with MATCH_COUNT 5, home 10
     * scored / 5 conceded, away 6 / 8, first halves home 4 / 2, away 3 / 4: home gets round(3.6 ×
     * (0.889 + 0.4) / 2) = 2, away round(2.2 × (0.545 + 0.24) / 2) = 1.
     */
    private void skorTahminiYap(int home_attigiGol, int home_yedigiGol, int away_attigiGol, int away_yedigiGol,
                                int home_attigiGol_iy, int home_yedigiGol_iy, int away_attigiGol_iy, int away_yedigiGol_iy,
                                int son_MacCount){

        edt_evsahibi_son5_attigiGol.setText(String.valueOf(home_attigiGol));
        edt_evsahibi_son5_yedigiGol.setText(String.valueOf(home_yedigiGol));
        edt_misafir_son5_attigiGol.setText(String.valueOf(away_attigiGol));
        edt_misafir_son5_yedigiGol.setText(String.valueOf(away_yedigiGol));
        // The hints show son_MacCount, while the divisions below use the field MATCH_COUNT; both
        // callers pass MATCH_COUNT, so they agree.
        textInputLayout_home_attigi.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(son_MacCount)));
        textInputLayout_away_attigi.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(son_MacCount)));
        textInputLayout_home_yedigi.setHint(getResources().getString(R.string.son5mac_yedigi_gol, String.valueOf(son_MacCount)));
        textInputLayout_away_yedigi.setHint(getResources().getString(R.string.son5mac_yedigi_gol, String.valueOf(son_MacCount)));

        // Home AvgPointHome = homeatılanGol / total maç sayısı, AvgPointAway = awayYediğiGol / total maç sayısı
        double Iddaa_EvsahibiHomeAttigi = 0, Iddaa_EvsahibiHomeYedigi = 0, Iddaa_EvsahibiHomeAttigi_iy = 0;
        Iddaa_EvsahibiHomeAttigi = (double) home_attigiGol / MATCH_COUNT;
        Iddaa_EvsahibiHomeYedigi = (double) home_yedigiGol / MATCH_COUNT;
        Iddaa_EvsahibiHomeAttigi_iy = (double) home_attigiGol_iy / MATCH_COUNT;

        // Away AvgPointHome = homeAttığıGol / total maç sayısı, AvgPointAway = awayYediğiGol / total maç sayısı
        double Iddaa_DeplasmanAwayAttigi = 0, Iddaa_DeplasmanAwayYedigi = 0,Iddaa_DeplasmanAwayAttigi_iy = 0;
        Iddaa_DeplasmanAwayAttigi = (double) away_attigiGol / MATCH_COUNT;
        Iddaa_DeplasmanAwayYedigi = (double) away_yedigiGol / MATCH_COUNT;
        Iddaa_DeplasmanAwayAttigi_iy = (double) away_attigiGol_iy / MATCH_COUNT;

        double Iddaa_EvsahibiHomeYedigi_iy = 0, Iddaa_DeplasmanAwayYedigi_iy = 0;
        Iddaa_EvsahibiHomeYedigi_iy = (double) home_yedigiGol_iy / MATCH_COUNT;
        Iddaa_DeplasmanAwayYedigi_iy = (double) away_yedigiGol_iy / MATCH_COUNT;


        double ev_Goal_Point = Iddaa_EvsahibiHomeAttigi * Iddaa_DeplasmanAwayYedigi;
        double ev_Goal_Point_iy = Iddaa_EvsahibiHomeAttigi_iy * Iddaa_DeplasmanAwayYedigi_iy;
        double dep_Goal_Point = Iddaa_DeplasmanAwayAttigi * Iddaa_EvsahibiHomeYedigi;
        double dep_Goal_Point_iy = Iddaa_DeplasmanAwayAttigi_iy * Iddaa_EvsahibiHomeYedigi_iy;

        double ev_hesaplama = Iddaa_EvsahibiHomeAttigi + Iddaa_DeplasmanAwayYedigi;
        double dep_hesaplama = Iddaa_DeplasmanAwayAttigi + Iddaa_EvsahibiHomeYedigi;
        double ev_hesaplama_iy = Iddaa_EvsahibiHomeAttigi_iy + Iddaa_DeplasmanAwayYedigi_iy;
        double dep_hesaplama_iy = Iddaa_DeplasmanAwayAttigi_iy + Iddaa_EvsahibiHomeYedigi_iy;

        // A zero product is replaced by 1/MATCH_COUNT and a zero sum by 1, so no division by zero
        // occurs; a side whose full-time sum is 0 still predicts 0 because that sum multiplies the
        // result below.
        double ev_sonuc = (ev_Goal_Point == 0 ? (1 / (double) MATCH_COUNT) : ev_Goal_Point) / (ev_hesaplama == 0 ? 1 : ev_hesaplama);
        double dep_sonuc = (dep_Goal_Point == 0 ? (1 / (double) MATCH_COUNT) : dep_Goal_Point) / (dep_hesaplama == 0 ? 1 : dep_hesaplama);
        double ev_sonuc_iy = (ev_Goal_Point_iy == 0 ? (1 / (double) MATCH_COUNT) : ev_Goal_Point_iy) / (ev_hesaplama_iy == 0 ? 1 : ev_hesaplama_iy);
        double dep_sonuc_iy = (dep_Goal_Point_iy == 0 ? (1 / (double) MATCH_COUNT) : dep_Goal_Point_iy) / (dep_hesaplama_iy == 0 ? 1 : dep_hesaplama_iy);
        // Mean of the away side's full-time and first-half ratios, the counterpart of (ev_sonuc +
        // ev_sonuc_iy) / 2 used for the home side.
        double or_Goal_Point = (dep_sonuc + dep_sonuc_iy) / 2;

        // Math.round rounds half up, e.g. 2.5 becomes 3 and 2.32 becomes 2.
        int evsahibi_olasi_skor = (int) Math.round(ev_hesaplama * ((ev_sonuc + ev_sonuc_iy) / 2));
        int deplasman_olasi_skor = (int) Math.round(dep_hesaplama * or_Goal_Point);
        int toplam_olasi_goal = evsahibi_olasi_skor + deplasman_olasi_skor;

        tv_evsahibi_skor.setText(String.valueOf(evsahibi_olasi_skor));
        tv_misafir_skor.setText(String.valueOf(deplasman_olasi_skor));

        // Toplam Skora göre alt üst durumu ( 2.5 ) için
        if (toplam_olasi_goal == 0) {
            // Predicted totals 0 to 2 show ALT and 3 or more show UST, splitting at 2.5 goals; the
            // farther the total is from that line, the higher the random percentage range.
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int min = 80, max = 90;
            // nextInt(n) returns 0..n-1, so min + nextInt(max - min + 1) lies in [min, max]
            // inclusive, here 80 to 90; "%,.0f%%" prints it as a whole number followed by a
            // percent sign, e.g. "85%".
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal == 1) {
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int min = 65, max = 80;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal == 2) {
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int min = 50, max = 65;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal == 3) {
            // A total of exactly 3 takes the lowest UST range, 50 to 60, mirroring the ALT range
            // for a total of 2.
            tv_altust_tahmin.setText(getString(R.string.UST));
            int min = 50, max = 60;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal == 4) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int min = 60, max = 70;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal == 5) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int min = 70, max = 80;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        } else if (toplam_olasi_goal >= 6) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int min = 80, max = 90;
            int random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        }

        // Karşılıklı Gol durumu için
        // Ev sahibi gol durumu
        double KG_Ev_percent = 0, KG_Dep_percent = 0;
        // The bounds and draw are reused for both sides; a side predicted 0 goals keeps its
        // percentage at 0.
        int min = 0, max = 0, random_ = 0;
        // Ranges grow with the side's predicted goals: 1 goal 60-70, 2 to 4 goals 71-80, 5 or more
        // 81-92.
        if (evsahibi_olasi_skor == 1) {
            min = 60;
            max = 70;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Ev_percent = random_;
        } else if (evsahibi_olasi_skor >= 2 && evsahibi_olasi_skor <= 4) {
            min = 71;
            max = 80;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Ev_percent = random_;
        } else if (evsahibi_olasi_skor >= 5) {
            min = 81;
            max = 92;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Ev_percent = random_;
        }
        // Deplasman gol durumu
        if (deplasman_olasi_skor == 1) {
            min = 60;
            max = 70;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Dep_percent = random_;
        } else if (deplasman_olasi_skor >= 2 && deplasman_olasi_skor <= 4) {
            min = 71;
            max = 80;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Dep_percent = random_;
        } else if (deplasman_olasi_skor >= 5) {
            min = 81;
            max = 92;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            KG_Dep_percent = random_;
        }
        // Only used when both sides score at least 1, so both inputs come from the ranges above;
        // example 75 and 65 average to 70, shown as "70%".
        double KG_Percent = (KG_Ev_percent + KG_Dep_percent) / 2;
        // Both predicted scores at least 1 gives VAR; otherwise YOK with its own random percentage
        // from 60 to 85, and KG_Percent is not shown.
        if (evsahibi_olasi_skor >= 1 && deplasman_olasi_skor >= 1) {
            tv_kg_tahmin.setText(getString(R.string.VAR));
            tv_kg_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) KG_Percent));
        } else {
            tv_kg_tahmin.setText(getString(R.string.YOK));
            min = 60;
            max = 85;
            random_ = min + (new Random()).nextInt((max - min) + 1);
            tv_kg_tahmin_oran.setText(String.format(Locale.getDefault(), "%,.0f%%", (double) random_));
        }
    }


    @Override
    public void onClick(View v) {
        // Before a successful load there are no totals to edit, so the tap is ignored.
        if (cezaliSakatList == null) return;
        // The two ids differ, so at most one dialog opens per tap; 1 stands for the home side and
        // 2 for the away side in makeAlertDialog.
        if (v.getId() == R.id.analiz_result_home) {
            makeAlertDialog(1);
        }
        if (v.getId() == R.id.analiz_result_away) {
            makeAlertDialog(2);
        }
    }

    /**
     * Asks for a goal count to subtract from one side's full-time scored total, then recomputes.
     * home_away 1 edits Home_attigi and 2 edits Away_attigi in cezaliSakatList; other values are
     * untouched. Not cancelable, so only the two buttons close it.
     */
    private void makeAlertDialog(final int home_away) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_ = getLayoutInflater().inflate(R.layout.layout_suspendeddialog, null);
        builder.setView(view_);
        builder.setCancelable(false);

        final TextView alert_textview_title = view_.findViewById(R.id.suspenddialog_textview_title);
        final TextInputLayout alert_inputlayout = view_.findViewById(R.id.suspenddialog_inputlayout);
        final TextInputEditText alert_edittext = view_.findViewById(R.id.suspenddialog_edittext);
        MaterialButton btn_positive = view_.findViewById(R.id.suspenddialog_button_positive);
        MaterialButton btn_negative = view_.findViewById(R.id.suspenddialog_button_negative);
        // gol sayısı girilene kadar onay butonu kapalı
        btn_positive.setEnabled(false);

        // The hint shows MATCH_COUNT, the number of matches the total being reduced covers.
        alert_inputlayout.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(MATCH_COUNT)));
        // The dialog is shown right after creation; the listeners below act on views inside its
        // already inflated layout.
        final AlertDialog dialog = builder.create();
        dialog.show();
        alert_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field disables confirm again and shows an error, so confirming
                // always parses non-empty text.
                if (TextUtils.isEmpty(s)) {
                    btn_positive.setEnabled(false);
                    alert_edittext.setError(getResources().getString((R.string.lutfen_gol_sayisini_girin)));
                    alert_edittext.requestFocus();
                } else {
                    btn_positive.setEnabled(true);
                }
            }
        });


        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (home_away) {
                    case 1:
                        // Integer.valueOf needs decimal integer text; the watcher only guarantees
                        // the text is not empty.
                        int cezali_home_attigi = Integer.valueOf(alert_edittext.getText().toString());
                        int guncel_home_attigi = cezaliSakatList.getHome_attigi();
                        // Equal values are allowed and bring the total to 0. Example: total 10,
                        // entering 3 stores 7, and a later dialog subtracts from 7, not from 10.
                        if (cezali_home_attigi <= guncel_home_attigi) {//atıgı golden cezalının attıgı düşükse işleme devam
                            guncel_home_attigi = guncel_home_attigi - cezali_home_attigi;
                            cezaliSakatList.setHome_attigi(guncel_home_attigi);
                            // Rerun with every current total so the first-half and conceded values
                            // stay as loaded while only the reduced total changes.
                            skorTahminiYap(cezaliSakatList.getHome_attigi(), cezaliSakatList.getHome_yedigi(),
                                    cezaliSakatList.getAway_attigi(), cezaliSakatList.getAway_yedigi(),
                                    cezaliSakatList.getHome_iy_attigi(), cezaliSakatList.getHome_iy_yedigi(),
                                    cezaliSakatList.getAway_iy_attigi(), cezaliSakatList.getAway_iy_yedigi(),
                                    MATCH_COUNT);
                        } else {
                            // Too large a number leaves the totals unchanged; the dialog is still
                            // dismissed below.
                            Toast.makeText(Analiz_Activity.this, getString(R.string.cezali_sakat_oyuncu_gol_sayisi_buyuk_olamaz), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 2:
                        int cezali_away_attigi = Integer.valueOf(alert_edittext.getText().toString());
                        int guncel_away_attigi = cezaliSakatList.getAway_attigi();
                        if (cezali_away_attigi <= guncel_away_attigi) {//atıgı golden cezalının attıgı düşükse işleme devam
                            guncel_away_attigi = guncel_away_attigi - cezali_away_attigi;
                            cezaliSakatList.setAway_attigi(guncel_away_attigi);
                            skorTahminiYap(cezaliSakatList.getHome_attigi(), cezaliSakatList.getHome_yedigi(),
                                    cezaliSakatList.getAway_attigi(), cezaliSakatList.getAway_yedigi(),
                                    cezaliSakatList.getHome_iy_attigi(), cezaliSakatList.getHome_iy_yedigi(),
                                    cezaliSakatList.getAway_iy_attigi(), cezaliSakatList.getAway_iy_yedigi(),
                                    MATCH_COUNT);
                        } else {
                            Toast.makeText(Analiz_Activity.this, getString(R.string.cezali_sakat_oyuncu_gol_sayisi_buyuk_olamaz), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                // Runs after every branch, so any confirm closes the dialog whether or not the
                // totals changed.
                dialog.dismiss();
            }
        });

        btn_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * Loads both teams' fixtures from model_bulten.getAnalizUrl(). Only fixtures with status
     * "ended" are kept, and they are summed over the last MATCH_COUNT entries. A response whose
     * "isSuccess" is not true closes the screen like a network error.
     */
    private void getStatistic() {
        progressBar.setVisibility(View.VISIBLE);
        // Filled inside the response callback, so they are final to be captured by the anonymous
        // listener; each call of getStatistic starts with empty lists.
        final List<Model_Analiz> model_analizHomeList = new ArrayList<>();
        final List<Model_Analiz> model_analizAwayList = new ArrayList<>();

        MySingletonVolley.getInstance(getApplicationContext()).getRequestQueue();
        // GET with no body; both callbacks below run on the main thread, as Volley delivers
        // responses there, so they touch views directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, model_bulten.getAnalizUrl(), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A missing "isSuccess" counts as false and takes the else branch at the
                        // end.
                        if (response.optBoolean("isSuccess", false)) {
                            try {
                                // On a JSONException the catch below closes the screen like a
                                // network error, without charging a credit.
                                JSONObject dataArray = response.getJSONObject("data");

                                JSONObject homeTeam = dataArray.getJSONObject("homeTeam");
                                // Fixtures are matched against this id to tell the studied team
                                // from its opponent; a missing id reads as 0.
                                final int homeTeamID = homeTeam.optInt("id", 0);
                                JSONArray fixtureArray = homeTeam.getJSONArray("fixture");
                                for (int i = 0; i < fixtureArray.length(); i++) {
                                    JSONObject fixtureObject = fixtureArray.getJSONObject(i);
                                    //sadece bitmiş maçlar
                                    if (fixtureObject.optString("status").equals("ended")) {
                                        // Each item is stored from the studied team's view: its
                                        // goals go to Home_attigi and Home_iy_attigi, the
                                        // opponent's to Home_yedigi and Home_iy_yedigi, whichever
                                        // side it played on. The Away_* fields get the mirrored
                                        // values. If neither side's id matches, both sides take
                                        // the opponent branch and the awayTeam values overwrite
                                        // the homeTeam ones.
                                        Model_Analiz model_analizItem = new Model_Analiz();
                                        //fixture içindeki home takımı
                                        JSONObject fixture_homeTeam = fixtureObject.getJSONObject("homeTeam");
                                        int fixture_homeTeamID = fixture_homeTeam.optInt("id");
                                        if (fixture_homeTeamID == homeTeamID) {
                                            model_analizItem.setHome(fixture_homeTeam.optString("name"));
                                            model_analizItem.setHome_attigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_attigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setAway_yedigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_yedigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                        } else {
                                            model_analizItem.setAway(fixture_homeTeam.optString("name"));
                                            model_analizItem.setAway_attigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_attigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setHome_yedigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_yedigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                        }
                                        //fixture içindeki away takımı
                                        JSONObject fixture_awayTeam = fixtureObject.getJSONObject("awayTeam");
                                        int fixture_awayTeamID = fixture_awayTeam.optInt("id");
                                        if (fixture_awayTeamID == homeTeamID) {
                                            model_analizItem.setHome(fixture_awayTeam.optString("name"));
                                            model_analizItem.setHome_attigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_attigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setAway_yedigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_yedigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                        } else {
                                            model_analizItem.setAway(fixture_awayTeam.optString("name"));
                                            model_analizItem.setAway_attigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_attigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setHome_yedigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_yedigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                        }

                                        // Appended in response order, so getSonucModel's "last
                                        // MATCH_COUNT" means the last ended fixtures as they
                                        // appear in the array.
                                        model_analizHomeList.add(model_analizItem);
                                    } //end status ended
                                } //end fixture array

                                // Same parsing for the away team, matched against awayTeamID; its
                                // totals also land in each item's Home_* fields, which
                                // getSonucModel reads into the away_* sums.
                                JSONObject awayTeam = dataArray.getJSONObject("awayTeam");
                                final int awayTeamID = awayTeam.optInt("id",0);
                                JSONArray awayfixtureArray = awayTeam.getJSONArray("fixture");
                                for (int j = 0; j < awayfixtureArray.length(); j++) {
                                    JSONObject fixtureObject = awayfixtureArray.getJSONObject(j);
                                    //sadece bitmiş maçlar
                                    if (fixtureObject.optString("status").equals("ended")) {
                                        Model_Analiz model_analizItem = new Model_Analiz();
                                        //fixture içindeki home takımı
                                        JSONObject fixture_homeTeam = fixtureObject.getJSONObject("homeTeam");
                                        int fixture_homeTeamID = fixture_homeTeam.optInt("id");
                                        if (fixture_homeTeamID == awayTeamID) {
                                            model_analizItem.setHome(fixture_homeTeam.optString("name"));
                                            model_analizItem.setHome_attigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_attigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setAway_yedigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_yedigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                        } else {
                                            model_analizItem.setAway(fixture_homeTeam.optString("name"));
                                            model_analizItem.setAway_attigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_attigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setHome_yedigi(fixture_homeTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_yedigi(fixture_homeTeam.optInt("firstHalfScore", 0));
                                        }
                                        //fixture içindeki away takımı
                                        JSONObject fixture_awayTeam = fixtureObject.getJSONObject("awayTeam");
                                        int fixture_awayTeamID = fixture_awayTeam.optInt("id");
                                        if (fixture_awayTeamID == awayTeamID) {
                                            model_analizItem.setHome(fixture_awayTeam.optString("name"));
                                            model_analizItem.setHome_attigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_attigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setAway_yedigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_yedigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                        } else {
                                            model_analizItem.setAway(fixture_awayTeam.optString("name"));
                                            model_analizItem.setAway_attigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setAway_iy_attigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                            model_analizItem.setHome_yedigi(fixture_awayTeam.optInt("score", 0));
                                            model_analizItem.setHome_iy_yedigi(fixture_awayTeam.optInt("firstHalfScore", 0));
                                        }

                                        model_analizAwayList.add(model_analizItem);
                                    } //end status ended
                                } //end fixture array

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(Analiz_Activity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                                finish();
                                // Returning keeps the code after the try from using partly filled
                                // lists once finish() has been called.
                                return;
                            }

                            // Computed before the size check; a list shorter than MATCH_COUNT
                            // contributes zeros, so the check below uses the list sizes, not the
                            // sums.
                            Model_Analiz model_analiz_sonuc = getSonucModel(model_analizHomeList, model_analizAwayList);
                            // Either list holding fewer than MATCH_COUNT ended fixtures, or all
                            // four full-time totals being 0, closes the screen without charging
                            // a credit.
                            if (model_analizHomeList.size() < MATCH_COUNT || model_analizAwayList.size() < MATCH_COUNT ||
                                    (model_analiz_sonuc.getHome_attigi() == 0 &&
                                    model_analiz_sonuc.getHome_yedigi() == 0 &&
                                    model_analiz_sonuc.getAway_attigi() == 0 &&
                                    model_analiz_sonuc.getAway_yedigi() == 0)){
                                Toast.makeText(Analiz_Activity.this,getString(R.string.mac_iptal_olmus_olabilir),Toast.LENGTH_LONG).show();
                                finish();
                            }else {
                                // The credit is charged only here, after the response passed every
                                // check and before results are shown.
                                if (!ABONELIK_DURUMU)
                                    kredi_Dus();

                                // A separate copy, so dialog edits change cezaliSakatList and not
                                // model_analiz_sonuc; from here on team-name taps open the dialog.
                                setCezaliSakatList(model_analiz_sonuc);
                                skorTahminiYap(model_analiz_sonuc.getHome_attigi(), model_analiz_sonuc.getHome_yedigi(),
                                        model_analiz_sonuc.getAway_attigi(), model_analiz_sonuc.getAway_yedigi(),
                                        model_analiz_sonuc.getHome_iy_attigi(), model_analiz_sonuc.getHome_iy_yedigi(),
                                        model_analiz_sonuc.getAway_iy_attigi(), model_analiz_sonuc.getAway_iy_yedigi(),
                                        MATCH_COUNT);

                                progressBar.setVisibility(View.GONE);
                                // Both result areas stay hidden until a prediction has been filled
                                // in, so the user never sees empty fields.
                                layout_veriAlani.setVisibility(View.VISIBLE);
                                layout_sonuc_alani.setVisibility(View.VISIBLE);
                            }

                        } else { //end if isSuccess
                            // An unsuccessful flag is treated like a network error: no credit is
                            // charged and the screen closes.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(Analiz_Activity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Timeouts and HTTP errors, after the retries set below, end here and
                        // close the screen without charging a credit.
                        error.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(Analiz_Activity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
        // 20000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Only queues the request; the results appear later through the listeners above.
        MySingletonVolley.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Sums the four Home_* values of the last MATCH_COUNT items in each list; the first list fills
     * the home totals and the second the away totals. Example: 8 items and MATCH_COUNT 5 give
     * baslangic 3, so indexes 7 down to 3 are summed. A list shorter than MATCH_COUNT leaves its
     * four totals at 0.
     */
    private Model_Analiz getSonucModel(List<Model_Analiz> modelOtherList, List<Model_Analiz> awayOtherList) {
        Model_Analiz model_analizSonuc = new Model_Analiz();

        //home
        int home_attigi_sonuc = 0;
        int home_yedigi_sonuc = 0;
        int home_iy_attigi_sonuc = 0;
        int home_iy_yedigi_sonuc = 0;
        int away_attigi_sonuc = 0;
        int away_yedigi_sonuc = 0;
        int away_iy_attigi_sonuc = 0;
        int away_iy_yedigi_sonuc = 0;

        if (modelOtherList.size() >= MATCH_COUNT) {
            int baslangic = modelOtherList.size() - MATCH_COUNT;
            int bitisKlozunuAc = modelOtherList.size() - 1;
            // Walking backwards does not change the sums; only the index range matters.
            for (int i = bitisKlozunuAc; i >= baslangic; i--) {
                home_attigi_sonuc += modelOtherList.get(i).getHome_attigi();
                home_yedigi_sonuc += modelOtherList.get(i).getHome_yedigi();
                home_iy_attigi_sonuc += modelOtherList.get(i).getHome_iy_attigi();
                home_iy_yedigi_sonuc += modelOtherList.get(i).getHome_iy_yedigi();
            }
        }

        //away
        if (awayOtherList.size() >= MATCH_COUNT) {
            int baslangic = awayOtherList.size() - MATCH_COUNT;
            int bitisKlozunuAc = awayOtherList.size() - 1;
            for (int i = bitisKlozunuAc; i >= baslangic; i--) {
                // Away team stats are read from Home_* fields because each item was stored from
                // that team's own view.
                away_attigi_sonuc += awayOtherList.get(i).getHome_attigi();
                away_yedigi_sonuc += awayOtherList.get(i).getHome_yedigi();
                away_iy_attigi_sonuc += awayOtherList.get(i).getHome_iy_attigi();
                away_iy_yedigi_sonuc += awayOtherList.get(i).getHome_iy_yedigi();
            }
        }

        // The "HOME" and "AWAY" labels are set but not read anywhere in this class.
        model_analizSonuc.setHome("HOME");
        model_analizSonuc.setHome_attigi(home_attigi_sonuc);
        model_analizSonuc.setHome_yedigi(home_yedigi_sonuc);
        model_analizSonuc.setHome_iy_attigi(home_iy_attigi_sonuc);
        model_analizSonuc.setHome_iy_yedigi(home_iy_yedigi_sonuc);

        model_analizSonuc.setAway("AWAY");
        model_analizSonuc.setAway_attigi(away_attigi_sonuc);
        model_analizSonuc.setAway_yedigi(away_yedigi_sonuc);
        model_analizSonuc.setAway_iy_attigi(away_iy_attigi_sonuc);
        model_analizSonuc.setAway_iy_yedigi(away_iy_yedigi_sonuc);

        return model_analizSonuc;
    }

    /**
     * Copies the eight goal totals into a new object, leaving the names unset; replacing the field
     * discards any earlier dialog subtractions.
     */
    private void setCezaliSakatList(Model_Analiz sonucItem) {
        cezaliSakatList = new Model_Analiz();
        cezaliSakatList.setHome_attigi(sonucItem.getHome_attigi());
        cezaliSakatList.setAway_attigi(sonucItem.getAway_attigi());
        cezaliSakatList.setHome_yedigi(sonucItem.getHome_yedigi());
        cezaliSakatList.setAway_yedigi(sonucItem.getAway_yedigi());
        cezaliSakatList.setHome_iy_attigi(sonucItem.getHome_iy_attigi());
        cezaliSakatList.setHome_iy_yedigi(sonucItem.getHome_iy_yedigi());
        cezaliSakatList.setAway_iy_attigi(sonucItem.getAway_iy_attigi());
        cezaliSakatList.setAway_iy_yedigi(sonucItem.getAway_iy_yedigi());
    }

    @Override
    protected void onDestroy() {
        if (facebookBannerAd != null) {
            // The banner is destroyed before super.onDestroy so the ad view is released while the
            // activity still exists.
            facebookBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so every finish() call in this class, the error paths
        // included, closes with the slide animation.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }


}
