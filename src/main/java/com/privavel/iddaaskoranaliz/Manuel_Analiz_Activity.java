/*
 * A screen where the user types goal totals for a home and an away side over the last 5, 7 or 10
 * matches and gets a predicted score plus two labelled percentages, mostly drawn at random within
 * ranges set by that score. onCreate starts an interstitial ad load, then init finds the views,
 * inserts a banner ad and attaches the listeners. The analyse button switches between two modes,
 * and the only record of the mode is the button's text. In analysis mode it validates the inputs,
 * runs skorTahminiYap to fill the result views and then shows them. In clear mode it empties the
 * inputs and hides the results. The radio choice sets both the input hints and the divisor that
 * turns totals into per-match rates, and it is locked while results are shown.
 */
package com.privavel.iddaaskoranaliz;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;
import java.util.Random;

public class Manuel_Analiz_Activity extends AppCompatActivity {


    private MaterialToolbar toolbar;
    /**
     * The edt_ fields hold the four full totals typed by the user. The tv_ fields are also edit
     * texts; they hold the four IY totals, which default to 0 when left empty.
     */
    private TextInputEditText	edt_evsahibi_son5_yedigiGol,
                                edt_evsahibi_son5_attigiGol,
                                edt_misafir_son5_yedigiGol,
                                edt_misafir_son5_attigiGol,
                                tv_EvSahibi_IY_YedigiGol,
                                tv_EvSahibi_IY_AttigiGol,
                                tv_Misafir_IY_YedigiGol,
                                tv_Misafir_IY_AttigiGol,
                                tv_EvSahibi_CezaliSakatGol,
                                tv_Misafir_CezaliSakatGol;

    private TextInputLayout textInputLayout_home_attigi,textInputLayout_home_yedigi,textInputLayout_away_attigi,textInputLayout_away_yedigi,
            textInputLayout_home_IY_attigi,textInputLayout_home_IY_yedigi,textInputLayout_misafir_IY_attigi,textInputLayout_misafir_IY_yedigi,
            textInputLayout_home_cezaligol,textInputLayout_misafir_cezaligol;

    private TextView tv_evsahibi_name, tv_misafir_name;
    /**
     * Result views written by skorTahminiYap: the two predicted goal counts, the ALT/UST label
     * with its percentage and the VAR/YOK label with its percentage.
     */
    private TextView tv_evsahibi_skor,tv_misafir_skor,tv_altust_tahmin,tv_altust_tahmin_oran,tv_kg_tahmin,tv_kg_tahmin_oran;
    private MaterialButton button_AnalizYap;

    /**
     * layout_sonuc_alani is the result area, which toggle_Button shows and hides. Its
     * LayoutTransition is adjusted on every counted tap.
     */
    private LinearLayout	layout_sonuc_alani, layout_veriAlani;


    private RadioGroup radioGroup;
    /**
     * These are kept apart from the group because skorTahminiYap reads each one's checked state
     * and toggle_Button enables and disables each one.
     */
    private RadioButton radioButtonSon5;
    private RadioButton radioButtonSon7;
    private RadioButton radioButtonSon10;

    private static int AD_COUNT = 0;
    private LinearLayout layout_AdViewContainer;
    private AdView mAdView;
    /**
     * Set by the load callback and cleared on failure or dismissal, so null means no interstitial
     * is ready to show.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manuel__analiz);

        // The load is asynchronous. mInterstitialAd stays null until onAdLoaded fires, and the
        // click handler checks for null before showing.
        loadAds();

        init();
    }




    private void loadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.gecisReklamID), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // Attaching contentCallback lets a dismissed ad clear mInterstitialAd, so the same
                // instance is not shown twice.
                mInterstitialAd.setFullScreenContentCallback(contentCallback);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }


    /**
     * This field is created with the activity object, before onCreate, so it already exists when
     * onAdLoaded attaches it. Only onCreate starts a load, so no interstitial shows again on this
     * instance once one has been dismissed.
     */
    FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            mInterstitialAd = null;
        }
    };



    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation. For example, 1080 px at density
     * 3.0 gives 360; the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int)(widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }



    /**
     * Must run after setContentView, because every findViewById here reads that layout. The hints
     * for 5 matches are set before the radio listener is attached, so the listener only reacts to
     * later changes.
     */
    private void init() {
        toolbar = findViewById(R.id.manuelanaliz_toolbar);
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.manuel_analiz));
        // getSupportActionBar is non-null here because the toolbar has just been installed as the
        // action bar. The up arrow it enables leads to onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        /** Yukarıda Reklam eklenmesi için */
        layout_AdViewContainer = findViewById(R.id.manuelAnaliz_LinearLayout);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_manuel_analiz_id));
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        // Inserts the banner as the container's second child, so the layout must already give the
        // container at least one child or addView throws.
        layout_AdViewContainer.addView(mAdView,1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        layout_sonuc_alani=findViewById(R.id.manuelAnaliz_sonucAlani);
        layout_veriAlani=findViewById(R.id.manuelAnaliz_veriAlani);

        textInputLayout_home_attigi=findViewById(R.id.manuelAnaliz_InputLayout_home_attigi);
        textInputLayout_home_yedigi=findViewById(R.id.manuelAnaliz_InputLayout_home_yedigi);
        textInputLayout_away_attigi=findViewById(R.id.manuelAnaliz_InputLayout_away_attigi);
        textInputLayout_away_yedigi=findViewById(R.id.manuelAnaliz_InputLayout_away_yedigi);


        textInputLayout_home_IY_attigi=findViewById(R.id.manuelAnaliz_InputLayout_home_ilkyariAttigi);
        textInputLayout_home_IY_yedigi=findViewById(R.id.manuelAnaliz_InputLayout_home_ilkyariYedigi);
        textInputLayout_misafir_IY_attigi=findViewById(R.id.manuelAnaliz_InputLayout_away_ilkyariAttigi);
        textInputLayout_misafir_IY_yedigi=findViewById(R.id.manuelAnaliz_InputLayout_away_ilkyariYedigi);


        edt_evsahibi_son5_attigiGol  = findViewById(R.id.manuelAnaliz_home_attigiGol);
        edt_evsahibi_son5_yedigiGol  = findViewById(R.id.manuelAnaliz_home_yedigiGol);
        edt_misafir_son5_attigiGol  = findViewById(R.id.manuelAnaliz_away_attigiGol);
        edt_misafir_son5_yedigiGol  = findViewById(R.id.manuelAnaliz_away_yedigiGol);

        tv_EvSahibi_IY_AttigiGol  = findViewById(R.id.manuelAnaliz_home_ilkyariAttigiGol);
        tv_EvSahibi_IY_YedigiGol = findViewById(R.id.manuelAnaliz_home_ilkyariYedigiGol);
        tv_Misafir_IY_AttigiGol = findViewById(R.id.manuelAnaliz_away_ilkyariAttigiGol);
        tv_Misafir_IY_YedigiGol = findViewById(R.id.manuelAnaliz_away_ilkyariYedigiGol);


        tv_evsahibi_skor = findViewById(R.id.manuelAnaliz_home_skor);
        tv_misafir_skor =findViewById(R.id.manuelAnaliz_away_skor);
        tv_altust_tahmin=findViewById(R.id.manuelAnaliz_altust_tahmin);
        tv_altust_tahmin_oran=findViewById(R.id.manuelAnaliz_altust_tahmin_oran);
        tv_kg_tahmin=findViewById(R.id.manuelAnaliz_kg_tahmin);
        tv_kg_tahmin_oran=findViewById(R.id.manuelAnaliz_kg_tahmin_oran);

        button_AnalizYap = findViewById(R.id.manuelAnaliz_button_analiz_Yap);
        radioGroup = findViewById(R.id.manuelAnaliz_RadioGroup);
        radioButtonSon5 = findViewById(R.id.manuelAnaliz_Radio5);
        radioButtonSon7 = findViewById(R.id.manuelAnaliz_Radio7);
        radioButtonSon10 = findViewById(R.id.manuelAnaliz_Radio10);


        changeEditTextHints(5);
        // Only the hints change here. The matching divisor is read from the radio buttons when
        // skorTahminiYap runs.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.manuelAnaliz_Radio5) {
                    changeEditTextHints(5);
                } else
                if(checkedId==R.id.manuelAnaliz_Radio7) {
                    changeEditTextHints(7);
                } else
                if(checkedId==R.id.manuelAnaliz_Radio10) {
                    changeEditTextHints(10);
                }
            }
        });



        button_AnalizYap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that clears shown results needs no valid inputs and runs no analysis.
                boolean temizle = !button_AnalizYap.getText().equals(getString(R.string.analiz_yap));
                if(temizle || is_Inputs_OK()) {
                    // The counter only advances when validation passes or results are cleared, so
                    // analysis taps with missing inputs never count toward showing an ad.
                    AD_COUNT++;
                    // getLayoutTransition is dereferenced, so the result area must have a
                    // LayoutTransition set in the layout. Turning off parent-hierarchy animation
                    // stops its appearing and disappearing from animating its ancestors.
                    layout_sonuc_alani.getLayoutTransition().setAnimateParentHierarchy(false);
                    // Results are filled before toggle_Button runs. At that point toggle_Button
                    // still sees the analysis text, so it makes the area visible with the values
                    // already in place.
                    if (!temizle) skorTahminiYap();
                    toggle_Button();

                    // AD_COUNT is static, so it is shared by every instance of this screen and
                    // survives the activity being recreated while the process lives. The
                    // interstitial shows on the 4th, 14th, 24th and later counted taps, and
                    // only if one has finished loading.
                    if(AD_COUNT%10==4 && mInterstitialAd!=null) {
                        mInterstitialAd.show(Manuel_Analiz_Activity.this);
                    }
                }
            }
        });


    }

    /**
     * Each hint is the son string, then the match count, then a suffix. Home and away get
     * identical text: for count 7 the full-total hints are the son prefix, 7, and the
     * mac_attigi_gol or mac_yedigi_gol suffix. The IY hints use the ilkyari suffixes instead.
     */
    private void changeEditTextHints(int sayi) {
        String hint11 = getString(R.string.son) + sayi + getString(R.string.mac_attigi_gol);
        String hint12 = getString(R.string.son) + sayi + getString(R.string.mac_yedigi_gol);

        String hint21= getString(R.string.son) + sayi + getString(R.string.mac_attigi_gol);
        String hint22 = getString(R.string.son) + sayi + getString(R.string.mac_yedigi_gol);

        String hint31= getString(R.string.son) + sayi + getString(R.string.ilkyari_attigigol);
        String hint32 = getString(R.string.son) + sayi + getString(R.string.ilkyari_yedigigol);

        String hint41= getString(R.string.son) + sayi + getString(R.string.ilkyari_attigigol);
        String hint42 = getString(R.string.son) + sayi + getString(R.string.ilkyari_yedigigol);


        textInputLayout_home_attigi.setHint(hint11);
        textInputLayout_home_yedigi.setHint(hint12);
        textInputLayout_away_attigi.setHint(hint21);
        textInputLayout_away_yedigi.setHint(hint22);

        textInputLayout_home_IY_attigi.setHint(hint31);
        textInputLayout_home_IY_yedigi.setHint(hint32);
        textInputLayout_misafir_IY_attigi.setHint(hint41);
        textInputLayout_misafir_IY_yedigi.setHint(hint42);
    }

    /**
     * Checks the four full-total fields in order and stops at the first empty one, which gets an
     * error message and the focus. Empty IY fields are not errors; they are filled with 0 as a
     * side effect, so skorTahminiYap can parse all eight fields.
     */
    private boolean is_Inputs_OK() {

        if(TextUtils.isEmpty(edt_evsahibi_son5_attigiGol.getText())) {
            edt_evsahibi_son5_attigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            edt_evsahibi_son5_attigiGol.requestFocus();
            return false;
        }if(TextUtils.isEmpty(edt_evsahibi_son5_yedigiGol.getText())) {
            edt_evsahibi_son5_yedigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            edt_evsahibi_son5_yedigiGol.requestFocus();
            return false;
        }if(TextUtils.isEmpty(edt_misafir_son5_attigiGol.getText())) {
            edt_misafir_son5_attigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            edt_misafir_son5_attigiGol.requestFocus();
            return false;
        }if(TextUtils.isEmpty(edt_misafir_son5_yedigiGol.getText())) {
            edt_misafir_son5_yedigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            edt_misafir_son5_yedigiGol.requestFocus();
            return false;
        }

        if(TextUtils.isEmpty(tv_EvSahibi_IY_AttigiGol.getText())) {
            tv_EvSahibi_IY_AttigiGol.setText("0");
        }if(TextUtils.isEmpty(tv_EvSahibi_IY_YedigiGol.getText())) {
            tv_EvSahibi_IY_YedigiGol.setText("0");
        }if(TextUtils.isEmpty(tv_Misafir_IY_AttigiGol.getText())) {
            tv_Misafir_IY_AttigiGol.setText("0");
        }if(TextUtils.isEmpty(tv_Misafir_IY_YedigiGol.getText())) {
            tv_Misafir_IY_YedigiGol.setText("0");
        }


        return true;
    }

    /**
     * Button text matching analiz_yap means results are about to be shown; any other text means
     * they are being cleared. The radio buttons stay disabled while results are visible, so the
     * divisor behind the shown numbers cannot change until clearing re-enables them.
     */
    private void toggle_Button() {
        if(button_AnalizYap.getText().equals(getString(R.string.analiz_yap))) {
            button_AnalizYap.setText(getString(R.string.temizle));
            layout_sonuc_alani.setVisibility(View.VISIBLE);
            radioButtonSon5.setEnabled(false);
            radioButtonSon7.setEnabled(false);
            radioButtonSon10.setEnabled(false);
        } else {
            // Clearing resets the inputs before hiding the results. The result views keep their
            // old text until the next analysis overwrites it.
            button_AnalizYap.setText(R.string.analiz_yap);
            clear_Inputs();
            layout_sonuc_alani.setVisibility(View.GONE);
            radioButtonSon5.setEnabled(true);
            radioButtonSon7.setEnabled(true);
            radioButtonSon10.setEnabled(true);
        }
    }

    /**
     * The full totals are emptied, so validation fails until new values are typed. The IY fields
     * go back to 0, the same default is_Inputs_OK would supply. Focus returns to the first field
     * that validation checks.
     */
    private void clear_Inputs() {

        edt_evsahibi_son5_yedigiGol.setText(null);
        edt_evsahibi_son5_attigiGol.setText(null);
        edt_misafir_son5_yedigiGol.setText(null);
        edt_misafir_son5_attigiGol.setText(null);

        tv_EvSahibi_IY_AttigiGol.setText("0");
        tv_EvSahibi_IY_YedigiGol.setText("0");
        tv_Misafir_IY_AttigiGol.setText("0");
        tv_Misafir_IY_YedigiGol.setText("0");



        edt_evsahibi_son5_attigiGol.requestFocus();
    }

    /**
     * Turns the eight totals into per-match rates and pairs each side's attigi rate with the other
     * side's yedigi rate. It rounds the result to a goal count per side, then picks labels and
     * percentages from those counts. Worked example with 5 matches: home attigi 10, home yedigi 5,
     * away attigi 5, away yedigi 10, all IY values 0. The per-match rates are home 2.0 and 1.0,
     * away 1.0 and 2.0, and the predicted score is 2 to 1, as traced below.
     */
    private void skorTahminiYap() {



        // Defaults to 5 when no radio button is checked. Every branch gives 5, 7 or 10, so the
        // divisions below never divide by zero.
        int analizTuru=5;

        if(radioButtonSon5.isChecked())
            analizTuru=5;
        else
        if(radioButtonSon7.isChecked())
            analizTuru=7;
        else
        if(radioButtonSon10.isChecked())
            analizTuru=10;


        // Parsing relies on is_Inputs_OK having run first: the four full totals are non-empty and
        // each IY field holds at least 0.
        double home_attigiGol = Double.parseDouble(String.valueOf(edt_evsahibi_son5_attigiGol.getText()));
        double home_yedigiGol = Double.parseDouble(String.valueOf(edt_evsahibi_son5_yedigiGol.getText()));
        double away_attigiGol = Double.parseDouble(String.valueOf(edt_misafir_son5_attigiGol.getText()));
        double away_yedigiGol = Double.parseDouble(String.valueOf(edt_misafir_son5_yedigiGol.getText()));
        double home_attigiGol_IY = Double.parseDouble(String.valueOf(tv_EvSahibi_IY_AttigiGol.getText()));
        double home_yedigiGol_IY = Double.parseDouble(String.valueOf(tv_EvSahibi_IY_YedigiGol.getText()));
        double away_attigiGol_IY = Double.parseDouble(String.valueOf(tv_Misafir_IY_AttigiGol.getText()));
        double away_yedigiGol_IY = Double.parseDouble(String.valueOf(tv_Misafir_IY_YedigiGol.getText()));

        // Each IY total is capped at its full total, both in the value used and in the field
        // shown. For example, IY 4 with a full total of 3 becomes 3.
        if(home_attigiGol_IY>home_attigiGol) {
            tv_EvSahibi_IY_AttigiGol.setText(edt_evsahibi_son5_attigiGol.getText());
            home_attigiGol_IY=home_attigiGol;
        }

        if(home_yedigiGol_IY>home_yedigiGol) {
            tv_EvSahibi_IY_YedigiGol.setText(edt_evsahibi_son5_yedigiGol.getText());
            home_yedigiGol_IY=home_yedigiGol;
        }

        if(away_attigiGol_IY>away_attigiGol) {
            tv_Misafir_IY_AttigiGol.setText(edt_misafir_son5_attigiGol.getText());
            away_attigiGol_IY=away_attigiGol;
        }

        if(away_yedigiGol_IY>away_yedigiGol) {
            tv_Misafir_IY_YedigiGol.setText(edt_misafir_son5_yedigiGol.getText());
            away_yedigiGol_IY=away_yedigiGol;
        }


        /** Takımların maç başı ve ilk yarı attığı yediği gol ortalamalarını ayrı ayrı hesaplama */
        double home_attigiGol_IIY_Oran=home_attigiGol/analizTuru;
        double home_ilkYariAttigiGol_IY_Oran=home_attigiGol_IY/analizTuru;
        double home_yedigiGol_IIY_Oran=home_yedigiGol/analizTuru;
        double home_ilkYariYedigiGol_IY_Oran=home_yedigiGol_IY/analizTuru;

        double away_attigiGol_IIY_Oran=away_attigiGol/analizTuru;
        double away_ilkYariAttigiGol_IY_Oran=away_attigiGol_IY/analizTuru;
        double away_yedigiGol_IIY_Oran=away_yedigiGol/analizTuru;
        double away_ilkYariYedigiGol_IY_Oran=away_yedigiGol_IY/analizTuru;




        /** Takımların çapraz maç sonuçları atıp yeme etkeni  */
        double homeTeamAttackedOran = home_attigiGol_IIY_Oran*away_yedigiGol_IIY_Oran;
        // In the example the home product is 2.0 × 2.0 = 4.0 and the away product is 1.0 × 1.0 =
        // 1.0.
        double awayTeamAttackedOran = away_attigiGol_IIY_Oran*home_yedigiGol_IIY_Oran;

        // The IY products use the same cross pairing; with every IY value at 0, both are 0.
        double home_ilkYariAttigiGol_X_away_ilkYariYedigiGol = (home_ilkYariAttigiGol_IY_Oran*away_ilkYariYedigiGol_IY_Oran);
        double away_ilkYariAttigiGol_X_homeTeam_ilkYariYedigiGol = (home_ilkYariYedigiGol_IY_Oran*away_ilkYariAttigiGol_IY_Oran);

        // Sums use the same pairing. In the example home is 2.0 + 2.0 = 4.0 and away is 1.0 + 1.0
        // = 2.0.
        double homeTeamToplam = home_attigiGol_IIY_Oran+away_yedigiGol_IIY_Oran;
        double awayTeamToplam = away_attigiGol_IIY_Oran+home_yedigiGol_IIY_Oran;
        double homeTeamToplam_IY = home_ilkYariAttigiGol_IY_Oran+away_ilkYariYedigiGol_IY_Oran;
        double awayTeamToplam_IY = away_ilkYariAttigiGol_IY_Oran+home_ilkYariYedigiGol_IY_Oran;




        /** Takımın atak oranı = maç ve ilk yarı için (çarpım / toplam) oranlarının ortalaması;
         *  sıfır çarpım 1/analizTuru, sıfır toplam 1 sayılır */
        double homeTeam_attackRate = ((homeTeamAttackedOran==0.0 ? 1.0/analizTuru : homeTeamAttackedOran)/(homeTeamToplam==0.0 ? 1.0 : homeTeamToplam)
                + (home_ilkYariAttigiGol_X_away_ilkYariYedigiGol==0.0 ? 1.0/analizTuru : home_ilkYariAttigiGol_X_away_ilkYariYedigiGol)/(homeTeamToplam_IY==0.0 ? 1.0 : homeTeamToplam_IY))/2.0;
        // Same formula for away; the zero guards keep both ratios defined even when all totals are
        // 0. Example for home: the IY product 0 counts as 1/5 = 0.2 and the IY sum 0 counts as 1,
        // giving (4.0/4.0 + 0.2/1)/2 = 0.6. For away: (1.0/2.0 + 0.2)/2 = 0.35.
        double awayTeam_attackRate = ((awayTeamAttackedOran==0.0 ? 1.0/analizTuru : awayTeamAttackedOran)/(awayTeamToplam==0.0 ? 1.0 : awayTeamToplam)
                + (away_ilkYariAttigiGol_X_homeTeam_ilkYariYedigiGol==0.0 ? 1.0/analizTuru : away_ilkYariAttigiGol_X_homeTeam_ilkYariYedigiGol)/(awayTeamToplam_IY==0.0 ? 1.0 : awayTeamToplam_IY))/2.0;
        // Each goal count is the paired sum scaled by the rate and rounded half up. Home is
        // round(4.0 × 0.6 = 2.4) = 2; away is round(2.0 × 0.35 = 0.7) = 1.
        int attackedToHome =   (int) Math.round(homeTeamToplam*homeTeam_attackRate);
        int attackedToAway =  (int) Math.round(awayTeamToplam*awayTeam_attackRate);
        int attackedToAll = attackedToHome+attackedToAway;

        tv_evsahibi_skor.setText(String.valueOf(attackedToHome));
        tv_misafir_skor.setText(String.valueOf(attackedToAway));




        // Totals 0, 1 and 2 give ALT, with random percentages in 80–90, 65–80 and 50–65. Totals 3,
        // 4, 5 and 6 or more give UST, with 50–60, 60–70, 70–80 and 80–90. nextInt(n) returns 0 to
        // n−1, so 80 + nextInt(11) spans 80 to 90. The example total of 3 gives UST.
        if(attackedToAll==0) {
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int sayi = 80 +  (new Random().nextInt(11));
            // The format shows the number with no decimals and a literal percent sign, using the
            // default locale's digits and grouping.
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll==1) {
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int sayi = 65 +  (new Random().nextInt(16));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll==2) {
            tv_altust_tahmin.setText(getString(R.string.ALT));
            int sayi = 50 +  (new Random().nextInt(16));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll==3) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int sayi = 50 +  (new Random().nextInt(11));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll==4) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int sayi = 60 +  (new Random().nextInt(11));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll==5) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int sayi = 70 +  (new Random().nextInt(11));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else
        if(attackedToAll>=6) {
            tv_altust_tahmin.setText(getString(R.string.UST));
            int sayi = 80 +  (new Random().nextInt(11));
            tv_altust_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        }




        // Both values stay 0 for a side predicted 0 goals. The VAR branch below is then never
        // taken, so kgOr goes unused.
        double home_oran=0.0, away_oran=0.0;

        // 0 : 60% : 71 : 81
        if(attackedToHome==1) {
            home_oran = (60 +  (new Random().nextInt(11)));
        } else
        if(attackedToHome >=2 && attackedToHome<=4) {
            home_oran = (71 +  (new Random().nextInt(10)));
        } else
        if(attackedToHome>=5) {
            home_oran = (81 +  (new Random().nextInt(12)));
        }


        if(attackedToAway==1) {
            away_oran = (60 +  (new Random().nextInt(11)));
        } else
        if(attackedToAway >=2 && attackedToAway<=4) {
            away_oran = (71 +  (new Random().nextInt(10)));
        } else
        if(attackedToAway>=5) {
            away_oran = (81 +  (new Random().nextInt(12)));
        }

        // The average of the two side values. For example, 75 and 64 give 69.5, which the %.0f
        // format shows rounded half up as 70.
        double kgOr = ((home_oran + away_oran) /2);

        // YOK whenever either side is predicted no goals, with a random 60–85. Otherwise VAR with
        // kgOr. In the example both sides score, so VAR shows the average of a 71–80 draw and a
        // 60–70 draw.
        if(attackedToHome<1 || attackedToAway<1) {
            tv_kg_tahmin.setText( getString(R.string.YOK));
            int sayi = 60 +  (new Random().nextInt(26));
            tv_kg_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",(double) sayi));
        } else {
            tv_kg_tahmin.setText( getString(R.string.VAR) );
            tv_kg_tahmin_oran.setText(String.format(Locale.getDefault(),"%,.0f%%",kgOr));
        }

    }




    @Override
    protected void onResume() {
        // These lifecycle methods forward to the banner, so it pauses while the screen is hidden
        // and releases its resources on destroy.
        if(mAdView!=null)
            mAdView.resume();

        super.onResume();
    }

    @Override
    protected void onPause() {
        if(mAdView!=null)
            mAdView.pause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if(mAdView!=null)
            mAdView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back action, which ends in finish below.
        onBackPressed();
        return true;
    }


    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so this animation replaces the default one. Every finish path,
        // including back and up, slides this screen out to the right.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
