/*
 * Screen where numbers typed into eight fields, covering the full match and the first half for two
 * sides over the last 5, 7 or 10 matches, are sent to a view model, and its prediction is shown in
 * a result area. The radio group sets the match count and the field hints. A single button
 * alternates between running an analysis and clearing the screen, with its label text acting as
 * the state. Validated input becomes an AnalizModel, which is passed to the view model with the
 * chosen count; a LiveData observer then writes the returned scores and rates into the result
 * views. A banner ad is added in init, and an interstitial loaded in onCreate is shown on certain
 * counted presses.
 */
package com.privavel.iddaaskoranaliz;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RadioGroup;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.ViewModels.ManuelAnalizViewModel;
import com.privavel.iddaaskoranaliz.databinding.ActivityManuelAnalizBinding;

import java.util.Locale;

public class ManuelAnalizActivity extends AppCompatActivity {

    private ActivityManuelAnalizBinding binding;
    private ManuelAnalizViewModel viewModel;

    /**
     * Stays null until the load in loadAds succeeds, and returns to null on load failure or
     * dismissal. loadAds runs only from onCreate, so one instance of this screen shows at most one
     * interstitial.
     */
    private InterstitialAd mInterstitialAd;

    private AdView mAdView;
    /**
     * Starts at 5 to match the setEditTextHints(5) call in init. Only setEditTextHints changes it,
     * and its value at the moment of analysis is what goes to the view model.
     */
    private int macSayisi = 5;
    /**
     * Static, so the count is shared by every instance of this screen and survives their
     * destruction for the life of the process. Nothing shown here resets it.
     */
    private static int AD_COUNT = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, so the window is drawn behind the system
        // bars from the start.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityManuelAnalizBinding.inflate(getLayoutInflater());
        // Only the bottom padding takes the system-bar inset, so content stays clear of the
        // navigation bar. The other three sides keep the padding they already have.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        setContentView(binding.getRoot());



        // Scoping the view model to this activity lets it survive configuration changes. It must
        // exist before init(), because init registers an observer on it.
        viewModel = new ViewModelProvider(this).get(ManuelAnalizViewModel.class);
        loadAds();
        init();


    }

    private void loadAds() {

        // The load is asynchronous, so the interstitial may still be null when the button is first
        // pressed; the show step checks for that.
        InterstitialAd.load(this, getString(R.string.gecisReklamID), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(contentCallback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;

            }
        });

    }

    /**
     * As a field initializer this runs at construction, before onCreate, so it is already set when
     * onAdLoaded attaches it to the loaded ad.
     */
    FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            mInterstitialAd = null;
        }
    };

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast cuts to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void init() {


        // The toolbar has to be installed first; otherwise getSupportActionBar() on the next lines
        // would have no action bar to return.
        setSupportActionBar(binding.manuelanalizToolbar);
        this.setTitle(getString(R.string.manuel_analiz));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //----------Banner Reklam --------------------------------------------------------------------
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_manuel_analiz_id));

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);

        // Inserting at index 1 places the banner after the container's first child, so the
        // container must already hold at least one child.
        binding.manuelAnalizLinearlayoutAdviewcontainer.addView(mAdView, 1);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // ----------EditText Hint Degerleri-----------------------------------------------------------
        setEditTextHints(5);

        // ----------RadioGroup Attaching Listener ----------------------------------------------------
        binding.manuelAnalizRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each radio id maps to a match count of 5, 7 or 10. Any other id leaves the hints
                // and the count unchanged.
                if (checkedId == R.id.manuelAnaliz_Radio5) {
                    setEditTextHints(5);
                } else if (checkedId == R.id.manuelAnaliz_Radio7) {
                    setEditTextHints(7);
                } else if (checkedId == R.id.manuelAnaliz_Radio10) {
                    setEditTextHints(10);
                }
            }
        });
        //-------Alanlar Doluysa Animasyon, Analiz, Temizle islemleri--------------------------------
        binding.manuelAnalizButtonAnalizYap.setOnClickListener(view -> {
            // A press that clears shown results needs no valid inputs and runs no analysis.
            boolean temizle = !binding.manuelAnalizButtonAnalizYap.getText().equals(getString(R.string.analiz_yap));
            if (temizle || is_Inputs_OK()){
                // AD_COUNT is static, so the count carries across instances of this screen for the
                // life of the process. Every analysis that passes validation counts, and so does
                // every press that clears the results.
                AD_COUNT++;
                // getLayoutTransition() is non-null only if the result area has a LayoutTransition
                // set. Turning off parent-hierarchy animation keeps the visibility change from
                // animating the enclosing layouts.
                binding.manuelAnalizSonucAlani.getLayoutTransition().setAnimateParentHierarchy(false);
                // A clearing press skips building the model, so fields that may now be empty are
                // never parsed.
                if (!temizle) {
                    AnalizModel analizModel = getAnalizModel();
                    viewModel.setSkorTahmin(macSayisi,analizModel);
                }

                // The toggle runs after the view model is given its input, so the result area
                // becomes visible in the same press that requests the prediction.
                toggle_Button();

                // The interstitial is tried when the shared count reaches 4, 14, 24 and so on. If
                // the ad has not loaded, or was already shown and dismissed, that chance passes
                // with no ad.
                if (AD_COUNT % 10 == 4){
                    if (mInterstitialAd != null){
                        mInterstitialAd.show(this);
                    }
                }
            }
        });

       // The observer is tied to this activity's lifecycle. It receives each new prediction and,
       // after re-creation, the last one again.
       viewModel.getSkorTahmin().observe(this, skorTahminModel -> {
           binding.manuelAnalizHomeSkor.setText(String.valueOf(skorTahminModel.getEvsahibiSkor()));
           binding.manuelAnalizAwaySkor.setText(String.valueOf(skorTahminModel.getMisafirSkor()));
           binding.manuelAnalizAltustTahmin.setText(skorTahminModel.getAltUstTahmin());
           // The int rates go to "%,.0f%%" as doubles: a whole percent with grouping in the default
           // locale, so 67 is shown as "67%".
           binding.manuelAnalizAltustTahminOran.setText(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(skorTahminModel.getAltUstTahminOrani())));
           binding.manuelAnalizKgTahmin.setText(skorTahminModel.getKgGolTahmin());
           binding.manuelAnalizKgTahminOran.setText(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(skorTahminModel.getKgGolTahminOrani())));
       });
    }

    /**
     * The parameter shadows the field and is copied into it only at the end. Home and away hints
     * are built from identical pieces, so each pair reads the same.
     */
    private void setEditTextHints(int macSayisi) {
        //--------------- Tum Mac ----------------------------------------
        String macHomeAttigiHint = getString(R.string.son) + macSayisi + getString(R.string.mac_attigi_gol);
        String macHomeYedigiHint = getString(R.string.son) + macSayisi + getString(R.string.mac_yedigi_gol);
        String macAwayAttigiHint = getString(R.string.son) + macSayisi + getString(R.string.mac_attigi_gol);
        String macAwayYedigiHint = getString(R.string.son) + macSayisi + getString(R.string.mac_yedigi_gol);
        //-------------- Ilk Yari ----------------------------------------
        String ilkyariHomeAttigiHint = getString(R.string.son) + macSayisi + getString(R.string.ilkyari_attigigol);
        String ilkyariHomeYedigiHint = getString(R.string.son) + macSayisi + getString(R.string.ilkyari_yedigigol);
        String ilkyariAwayAttigiHint = getString(R.string.son) + macSayisi + getString(R.string.ilkyari_attigigol);
        String ilkyariAwayYedigiHint = getString(R.string.son) + macSayisi + getString(R.string.ilkyari_yedigigol);

        //-------------- Tum EditText Hintleri Degistir -----------------
        binding.manuelAnalizInputLayoutHomeAttigi.setHint(macHomeAttigiHint);
        binding.manuelAnalizInputLayoutHomeYedigi.setHint(macHomeYedigiHint);
        binding.manuelAnalizInputLayoutAwayAttigi.setHint(macAwayAttigiHint);
        binding.manuelAnalizInputLayoutAwayYedigi.setHint(macAwayYedigiHint);
        binding.manuelAnalizInputLayoutHomeIlkyariAttigi.setHint(ilkyariHomeAttigiHint);
        binding.manuelAnalizInputLayoutHomeIlkyariYedigi.setHint(ilkyariHomeYedigiHint);
        binding.manuelAnalizInputLayoutAwayIlkyariAttigi.setHint(ilkyariAwayAttigiHint);
        binding.manuelAnalizInputLayoutAwayIlkyariYedigi.setHint(ilkyariAwayYedigiHint);
        //--------------- tum mac, son sectigimiz mac sayisi degeri ile esitlenir--------------------
        this.macSayisi = macSayisi;

    }


    //--------- Alanin doldurulup doldurulmadigini kontrol eden method --------------------------------------
    private boolean is_Inputs_OK() {

        // Only the four full-match fields are required, checked in this order. The first empty one
        // gets an error and focus, and the rest are not checked on that press.
        if (TextUtils.isEmpty(binding.manuelAnalizHomeAttigiGol.getText())) {
            binding.manuelAnalizHomeAttigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            binding.manuelAnalizHomeAttigiGol.requestFocus();
            return false;
        }else if (TextUtils.isEmpty(binding.manuelAnalizHomeYedigiGol.getText())) {
            binding.manuelAnalizHomeYedigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            binding.manuelAnalizHomeYedigiGol.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.manuelAnalizAwayAttigiGol.getText())) {
            binding.manuelAnalizAwayAttigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            binding.manuelAnalizAwayAttigiGol.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(binding.manuelAnalizAwayYedigiGol.getText())) {
            binding.manuelAnalizAwayYedigiGol.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
            binding.manuelAnalizAwayYedigiGol.requestFocus();
            return false;
        }
        // Empty first-half fields are filled with "0" instead of being rejected, so getAnalizModel
        // can parse all eight fields.
        if (TextUtils.isEmpty(binding.manuelAnalizHomeIlkyariAttigiGol.getText())) {
            binding.manuelAnalizHomeIlkyariAttigiGol.setText("0");
        }
        if (TextUtils.isEmpty(binding.manuelAnalizHomeIlkyariYedigiGol.getText())) {
            binding.manuelAnalizHomeIlkyariYedigiGol.setText("0");
        }
        if (TextUtils.isEmpty(binding.manuelAnalizAwayIlkyariAttigiGol.getText())) {
            binding.manuelAnalizAwayIlkyariAttigiGol.setText("0");
        }
        if (TextUtils.isEmpty(binding.manuelAnalizAwayIlkyariYedigiGol.getText())) {
            binding.manuelAnalizAwayIlkyariYedigiGol.setText("0");
        }

        return true;
    }

    // ---------- Buton Islemleri ---------------------------------------------------------------
    private void toggle_Button() {
        // The label text compared with the analiz_yap string is the only record of which mode the
        // button is in, and the click listener reads the same test.
        if (binding.manuelAnalizButtonAnalizYap.getText().equals(getString(R.string.analiz_yap))) {
            binding.manuelAnalizButtonAnalizYap.setText(getString(R.string.temizle));
            binding.manuelAnalizSonucAlani.setVisibility(View.VISIBLE);
            // The radios are locked while results are shown, so the match count cannot change
            // under a displayed prediction.
            binding.manuelAnalizRadio5.setEnabled(false);
            binding.manuelAnalizRadio7.setEnabled(false);
            binding.manuelAnalizRadio10.setEnabled(false);
        } else {
            binding.manuelAnalizButtonAnalizYap.setText(R.string.analiz_yap);
            // Clearing happens before the radios are re-enabled and the results are hidden, so the
            // next analysis starts from reset fields.
            clear_Inputs();
            binding.manuelAnalizSonucAlani.setVisibility(View.GONE);
            binding.manuelAnalizRadio5.setEnabled(true);
            binding.manuelAnalizRadio7.setEnabled(true);
            binding.manuelAnalizRadio10.setEnabled(true);
        }
    }

    //---------- Giris Alanlarini Temizleyen method --------------------------------------------
    private void clear_Inputs() {

        // Full-match fields are emptied so validation will ask for them again, while first-half
        // fields go back to "0", the same default is_Inputs_OK would supply.
        binding.manuelAnalizHomeAttigiGol.setText(null);
        binding.manuelAnalizHomeYedigiGol.setText(null);
        binding.manuelAnalizAwayAttigiGol.setText(null);
        binding.manuelAnalizAwayYedigiGol.setText(null);
        binding.manuelAnalizHomeIlkyariAttigiGol.setText("0");
        binding.manuelAnalizHomeIlkyariYedigiGol.setText("0");
        binding.manuelAnalizAwayIlkyariAttigiGol.setText("0");
        binding.manuelAnalizAwayIlkyariYedigiGol.setText("0");
        // Focus returns to the first required field, the same field validation checks first.
        binding.manuelAnalizHomeAttigiGol.requestFocus();

    }

    //========== Kullanicidan Alinan degerleri AnalizModelini donduren method =========================
    private AnalizModel getAnalizModel() {

        AnalizModel analizModel = new AnalizModel();
        analizModel.setHome_attigi(0);
        analizModel.setHome_yedigi(0);
        analizModel.setAway_attigi(0);
        analizModel.setAway_yedigi(0);
        analizModel.setHome_iy_attigi(0);
        analizModel.setHome_iy_yedigi(0);
        analizModel.setAway_iy_attigi(0);
        analizModel.setAway_iy_yedigi(0);



        // Each field is parsed as a double and later cut to an int, so an entry of "3.7" ends up
        // as 3.
        double homeAttigi = Double.parseDouble(String.valueOf(binding.manuelAnalizHomeAttigiGol.getText()));
        double homeYedigi = Double.parseDouble(String.valueOf(binding.manuelAnalizHomeYedigiGol.getText()));
        double awayAttigi = Double.parseDouble(String.valueOf(binding.manuelAnalizAwayAttigiGol.getText()));
        double awayYedigi = Double.parseDouble(String.valueOf(binding.manuelAnalizAwayYedigiGol.getText()));
        double homeIy_Attigi = Double.parseDouble(String.valueOf(binding.manuelAnalizHomeIlkyariAttigiGol.getText()));
        double homeIy_Yedigi = Double.parseDouble(String.valueOf(binding.manuelAnalizHomeIlkyariYedigiGol.getText()));
        double awayIy_Attigi = Double.parseDouble(String.valueOf(binding.manuelAnalizAwayIlkyariAttigiGol.getText()));
        double awayIy_Yedigi = Double.parseDouble(String.valueOf(binding.manuelAnalizAwayIlkyariYedigiGol.getText()));


        // A first-half value above its full-match value is lowered to it. For example, full 3 and
        // first half 5 becomes 3 and 3, and the field text is overwritten so the screen shows the
        // corrected value.
        if (homeIy_Attigi > homeAttigi) {
            homeIy_Attigi = homeAttigi;
            binding.manuelAnalizHomeIlkyariAttigiGol.setText(binding.manuelAnalizHomeAttigiGol.getText());
        }

        if (homeIy_Yedigi > homeYedigi) {
            homeIy_Yedigi = homeYedigi;
            binding.manuelAnalizHomeIlkyariYedigiGol.setText(binding.manuelAnalizHomeYedigiGol.getText());
        }
        if (awayIy_Attigi > awayAttigi) {
            awayIy_Attigi = awayAttigi;
            binding.manuelAnalizAwayIlkyariAttigiGol.setText(binding.manuelAnalizAwayAttigiGol.getText());
        }
        if (awayIy_Yedigi > awayYedigi) {
            awayIy_Yedigi = awayYedigi;
            binding.manuelAnalizAwayIlkyariYedigiGol.setText(binding.manuelAnalizAwayYedigiGol.getText());
        }

        // The int cast truncates toward zero, after the first-half values have been clamped.
        analizModel.setHome_attigi((int) homeAttigi);
        analizModel.setHome_yedigi((int) homeYedigi);
        analizModel.setAway_attigi((int) awayAttigi);
        analizModel.setAway_yedigi((int) awayYedigi);
        analizModel.setHome_iy_attigi((int) homeIy_Attigi);
        analizModel.setHome_iy_yedigi((int) homeIy_Yedigi);
        analizModel.setAway_iy_attigi((int) awayIy_Attigi);
        analizModel.setAway_iy_yedigi((int) awayIy_Yedigi);

        return analizModel;
    }

    @Override
    protected void onResume() {
        // The banner is resumed before super.onResume, and the null check covers any point at
        // which init has not yet created it.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The banner is paused before the activity pauses, matching the order in onResume.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            // The banner is destroyed before the activity, releasing the ad view created in init.
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow is routed through the back dispatcher, so it behaves like the
        // back button, including any registered back callbacks.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The slide animation is set after super.finish() so it applies to this closing
        // transition, using the platform's stock animations.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
