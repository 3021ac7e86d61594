/*
 * Shows a score prediction for one match, received as a serialized BultenModel under the
 * "MATCHINFO" intent extra. onCreate wires the layout, shows the team names and a banner ad, and
 * asks FAnalizViewModel for statistics only on first creation. Three LiveData observers then drive
 * the screen: an error enum closes the activity with a toast, a SkorTahminModel fills the goal
 * fields, predicted score and rates, and a busy flag swaps the progress bar with the content.
 * Tapping a team name opens a dialog whose number is subtracted from that side's scored goals in
 * the view model's AnalizModel, after which the prediction is recomputed.
 */
package com.privavel.iddaaskoranaliz;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.Repository.FootballAnalizRepo;
import com.privavel.iddaaskoranaliz.ViewModels.FAnalizViewModel;
import com.privavel.iddaaskoranaliz.databinding.ActivityFootballAnalizBinding;

import java.util.ArrayList;
import java.util.Locale;

public class FootballAnalizActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityFootballAnalizBinding binding;
    /**
     * Match being analysed; taken from the intent on every creation and, after recreation,
     * replaced by the copy saved under "Event".
     */
    private BultenModel modelBulten;
    private FAnalizViewModel viewModel;
    /**
     * Created in init() and released in onDestroy().
     */
    AdView facebookBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityFootballAnalizBinding.inflate(getLayoutInflater());
        // Under edge-to-edge only the bottom padding is set to the system bar inset, keeping the
        // other paddings, so the content clears the navigation bar; the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        setContentView(binding.getRoot());
        // init() reads the team names from this model, so it has to be assigned before init()
        // runs.
        modelBulten = (BultenModel) getIntent().getSerializableExtra("MATCHINFO");
        // Must come after setContentView because init() looks up the ad container with
        // findViewById.
        init();
        viewModel = new ViewModelProvider(this).get(FAnalizViewModel.class);
        // Statistics are requested only on first creation; after a configuration change the same
        // ViewModel is returned and its LiveData replays the last values to the new observers.
        if (savedInstanceState == null) {
            viewModel.getStatistics(modelBulten);
        } else modelBulten = (BultenModel) savedInstanceState.getSerializable("Event");

        // Every case shows a toast and then finishes; the two "no data" cases use the longer toast
        // with the possibly-cancelled message, all others the generic one.
        viewModel.getHataMesaji().observe(this, new Observer<FootballAnalizRepo.FootballAnalizEnum>() {
            @Override
            public void onChanged(FootballAnalizRepo.FootballAnalizEnum footballAnalizEnum) {
                switch (footballAnalizEnum) {
                    case VOLLEY_HATASI:
                        Toast.makeText(FootballAnalizActivity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case YETERLI_VERI_YOK:
                        Toast.makeText(FootballAnalizActivity.this, getString(R.string.mac_iptal_olmus_olabilir), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    case SUNUCUDA_VERI_YOK:
                        Toast.makeText(FootballAnalizActivity.this, getString(R.string.mac_iptal_olmus_olabilir), Toast.LENGTH_LONG).show();
                        finish();
                        break;
                    default:
                        Toast.makeText(FootballAnalizActivity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        });

        viewModel.getSkorTahmini().observe(this, new Observer<SkorTahminModel>() {
            @Override
            public void onChanged(SkorTahminModel skorTahminModel) {
                // The four goal fields are filled from the model, so the user sees the inputs the
                // prediction was computed from.
                binding.footballAnalizActivityEdtEvsahibiAttigigol.setText(String.valueOf(skorTahminModel.getEvsahibiAttigiGol()));
                binding.footballAnalizActivityEdtEvsahibiYedigigol.setText(String.valueOf(skorTahminModel.getEvsahibiYedigiGol()));
                binding.footballAnalizActivityEdtMisafirAttigigol.setText(String.valueOf(skorTahminModel.getMisafirAttigiGol()));
                binding.footballAnalizActivityEdtMisafirYedigigol.setText(String.valueOf(skorTahminModel.getMisafirYedigiGol()));
                // The same match count from the model is formatted into the hint of all four goal
                // fields.
                binding.footballAnalizActivityEvsahibiInputlayoutAttigigol.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(skorTahminModel.getMacSayisi())));
                binding.footballAnalizActivityMisafirInputlayoutAttigigol.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(skorTahminModel.getMacSayisi())));
                binding.footballAnalizActivityEvsahibiInputlayoutYedigigol.setHint(getResources().getString(R.string.son5mac_yedigi_gol, String.valueOf(skorTahminModel.getMacSayisi())));
                binding.footballAnalizActivityMisafirInputlayoutYedigigol.setHint(getResources().getString(R.string.son5mac_yedigi_gol, String.valueOf(skorTahminModel.getMacSayisi())));
                // Predicted goals for each side, shown as plain integers.
                binding.footballAnalizActivityTextviewEvsahibiSkor.setText(String.valueOf(skorTahminModel.getEvsahibiSkor()));
                binding.footballAnalizActivityTextviewMisafirSkor.setText(String.valueOf(skorTahminModel.getMisafirSkor()));
                binding.footballAnalizActivityTextviewAltustTahmin.setText(skorTahminModel.getAltUstTahmin());
                // The int rates go to "%,.0f%%" as doubles, so 67 becomes "67%"; the literal percent
                // sign is escaped as "%%".
                binding.footballAnalizActivityTextviewAltustTahminOran.setText(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(skorTahminModel.getAltUstTahminOrani())));
                binding.footballAnalizActivityTextviewKgTahmin.setText(skorTahminModel.getKgGolTahmin());
                binding.footballAnalizActivityTextviewKgTahminOran.setText(String.format(Locale.getDefault(), "%,.0f%%", Double.valueOf(skorTahminModel.getKgGolTahminOrani())));
            }
        });

        // True means busy: the progress bar is shown and the data and result areas are hidden;
        // false reverses all three.
        viewModel.getMesguliyet().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.footballAnalizActivityProgressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                binding.footballAnalizActivityVeriAlani.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                binding.footballAnalizActivitySonucalani.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The match is stored so it can be restored in onCreate; the key must match the one read
        // there.
        outState.putSerializable("Event", modelBulten);
        super.onSaveInstanceState(outState);
    }

    private void init() {
        setSupportActionBar(binding.footballAnalizActivityToolbar);
        // setSupportActionBar was just called, so getSupportActionBar() returns the toolbar's
        // action bar and the up arrow can be enabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Banner with the placement ID from a string resource and a fixed 50dp height.
        facebookBannerAd = new AdView(this, getString(R.string.facebook_AnalizBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.audienceNetworkBannerContainer);
        // Index 1 places the banner after the container's first child.
        adContainer.addView(facebookBannerAd, 1);
        ArrayList<String> hashIds = new ArrayList<>();
        hashIds.add("TEST_DEVICE_HASH_1");
        hashIds.add("TEST_DEVICE_HASH_2");
        hashIds.add("TEST_DEVICE_HASH_3");
        hashIds.add("TEST_DEVICE_HASH_4");
        hashIds.add("TEST_DEVICE_HASH_5");
        hashIds.add("TEST_DEVICE_HASH_6");
        // The hashes are registered as test devices before loadAd() so the request is made with
        // them in place.
        AdSettings.addTestDevices(hashIds);
        facebookBannerAd.loadAd();

        // Team names come straight from the intent model; tapping either one opens the deduction
        // dialog for that side.
        binding.footballAnalizActivityTextviewEvsahibi.setText(modelBulten.getHomeName());
        binding.footballAnalizActivityTextviewMisafir.setText(modelBulten.getAwayName());
        binding.footballAnalizActivityTextviewEvsahibi.setOnClickListener(FootballAnalizActivity.this);
        binding.footballAnalizActivityTextviewMisafir.setOnClickListener(FootballAnalizActivity.this);
    }

    @Override
    public void onClick(View v) {
        // 1 selects the home team and 2 the away team for the dialog.
        if (v.getId() == R.id.football_analiz_activity_textview_evsahibi) makeAlertDialog(1);
        if (v.getId() == R.id.football_analiz_activity_textview_misafir) makeAlertDialog(2);
    }

    /**
     * home_away is 1 for home or 2 for away; any other value still shows the dialog, but the
     * positive button then only dismisses it.
     */
    private void makeAlertDialog(int home_away) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FootballAnalizActivity.this);
        final View suspendedDialogView = getLayoutInflater().inflate(R.layout.layout_suspendeddialog, null);
        builder.setView(suspendedDialogView);
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);

        TextView dialogTitle = suspendedDialogView.findViewById(R.id.suspenddialog_textview_title);
        TextInputLayout dialogInputlayout = suspendedDialogView.findViewById(R.id.suspenddialog_inputlayout);
        TextInputEditText dialogEditText = suspendedDialogView.findViewById(R.id.suspenddialog_edittext);
        MaterialButton dialogPositiveButton = suspendedDialogView.findViewById(R.id.suspenddialog_button_positive);
        MaterialButton dialogNegativeButton = suspendedDialogView.findViewById(R.id.suspenddialog_button_negative);

        // The hint uses the match count held by the view model rather than the SkorTahminModel.
        dialogInputlayout.setHint(getResources().getString(R.string.son5mac_attigi_gol, String.valueOf(viewModel.getMatchCount())));

        AlertDialog dialog = builder.create();
        dialog.show();

        // Emptiness is checked only when the text changes: clearing the field disables the
        // positive button and shows an error, and any text re-enables it.
        dialogEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    dialogPositiveButton.setEnabled(false);
                    dialogEditText.setError(getResources().getString(R.string.lutfen_gol_sayisini_girin));
                    dialogEditText.requestFocus();
                } else dialogPositiveButton.setEnabled(true);
            }
        });

        dialogPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an AnalizModel the positive button just dismisses the dialog and nothing
                // is recomputed.
                AnalizModel analizModel = viewModel.getCezaliSakatModel();
                if (analizModel != null) {
                    // Subtract the goals of suspended/injured players from the team's scored goals
                    switch (home_away) {
                        case 1:
                            int evsahibiGol = 0;
                            try {
                                // Text that does not parse leaves the value at 0, so nothing is
                                // subtracted.
                                evsahibiGol = Integer.parseInt(dialogEditText.getText().toString());
                            } catch (NumberFormatException e) {
                            }
                            int home_attigi = analizModel.getHome_attigi();
                            // The deduction may not exceed the goals scored: with home_attigi 8,
                            // entering 3 leaves 5 and reruns the prediction, while entering 9 only
                            // shows a toast and changes nothing.
                            if (evsahibiGol <= home_attigi) {
                                analizModel.setHome_attigi(home_attigi - evsahibiGol);
                                // The reduced model is written back to the view model before
                                // skorTahminiYap recomputes the prediction from it.
                                viewModel.setCezaliSakatModel(analizModel);
                                viewModel.skorTahminiYap(analizModel);
                            } else
                                Toast.makeText(FootballAnalizActivity.this, getString(R.string.cezali_sakat_oyuncu_gol_sayisi_buyuk_olamaz), Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            int misafirGol = 0;
                            try {
                                misafirGol = Integer.parseInt(dialogEditText.getText().toString());
                            } catch (NumberFormatException e) {
                            }
                            int away_attigi = analizModel.getAway_attigi();
                            // Same rule as the home case: away goals are lowered only when the
                            // entered number is not larger than them.
                            if (misafirGol <= away_attigi) {
                                analizModel.setAway_attigi(away_attigi - misafirGol);
                                viewModel.setCezaliSakatModel(analizModel);
                                viewModel.skorTahminiYap(analizModel);
                            } else
                                Toast.makeText(FootballAnalizActivity.this, getString(R.string.cezali_sakat_oyuncu_gol_sayisi_buyuk_olamaz), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Runs on every path, including after the too-large toast, so an invalid entry
                // means reopening the dialog.
                dialog.dismiss();
            }
        });

        dialogNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (facebookBannerAd != null) {
            facebookBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is routed through the back dispatcher so it behaves exactly like a back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        // Every finish() call, including the error paths in the observer, closes with the
        // slide-out animation.
        super.finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
