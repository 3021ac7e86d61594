/*
 * Builds a five-pick betting coupon from the bulletin list passed under the "BULTENLIST" intent
 * extra, refusing with a toast when there are fewer than nine matches. KuponViewModel adds picks
 * one at a time; the kupon list observer calls createKupon() again while the list has fewer than
 * five entries, so each LiveData update triggers the next pick. Intermediate sizes update the
 * waiting text, and at five picks the list is shown with a header and the product of their odds. A
 * busy flag swaps the waiting area with the total and the warning text.
 */
package com.privavel.iddaaskoranaliz;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.privavel.iddaaskoranaliz.Adapters.AdapterKupon;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.KuponModel;
import com.privavel.iddaaskoranaliz.Repository.FootballAnalizRepo;
import com.privavel.iddaaskoranaliz.ViewModels.KuponViewModel;
import com.privavel.iddaaskoranaliz.databinding.ActivityKuponBinding;

import java.util.List;
import java.util.Locale;

public class KuponActivity extends AppCompatActivity {

    private ActivityKuponBinding binding;
    /**
     * Filled by init() from the intent and handed to the view model before any coupon is built.
     */
    private List<BultenModel> bultenList;
    private KuponViewModel kuponViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityKuponBinding.inflate(getLayoutInflater());
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        setContentView(binding.getRoot());
        init();
        kuponViewModel = new ViewModelProvider(this).get(KuponViewModel.class);
        // Must precede createKupon() because the view model picks matches from this list.
        kuponViewModel.setBultenList(bultenList);
        if (savedInstanceState == null) {
            // More than 8 means at least 9 matches; a recreated activity starts nothing and relies
            // on the LiveData replaying its current state.
            if (bultenList.size() > 8) kuponViewModel.createKupon();
            else kuponViewModel.setHataMesaji(FootballAnalizRepo.FootballAnalizEnum.YETERLI_VERI_YOK);
        }
        kuponViewModel.getMesguliyet().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // True means busy: the waiting area is shown and the total odds and warning text
                // are hidden.
                binding.kuponBeklemealani.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                binding.kuponToplamGanyan.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
                binding.kuponUyariMetni.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            }
        });

        // Each emitted list drives the chain; the size says how far it has progressed.
        kuponViewModel.getKuponList().observe(this, new Observer<List<KuponModel>>() {
            @Override
            public void onChanged(List<KuponModel> kuponModelList) {
                // The list grows one pick at a time; intermediate sizes drive the progress text
                if (kuponModelList.size() == 2)
                    binding.kuponBeklemeInfotext.setText(getString(R.string.veriler_aliniyor));
                if (kuponModelList.size() == 3)
                    binding.kuponBeklemeInfotext.setText(getString(R.string.hesaplamalar_yapiliyor));
                if (kuponModelList.size() == 4)
                    binding.kuponBeklemeInfotext.setText(getString(R.string.kupon_olusturuluyor));
                if (kuponModelList.size() == 5) {
                    double ganyan = kuponModelList.get(0).getGanyan();
                    // A zero price is treated as 1 so it leaves the product unchanged instead of
                    // zeroing it.
                    if (ganyan == 0) ganyan = 1;

                    double ganyan2 = kuponModelList.get(1).getGanyan();
                    if (ganyan2 == 0) ganyan2 = 1;

                    double ganyan3 = kuponModelList.get(2).getGanyan();
                    if (ganyan3 == 0) ganyan3 = 1;

                    double ganyan4 = kuponModelList.get(3).getGanyan();
                    if (ganyan4 == 0) ganyan4 = 1;

                    double ganyan5 = kuponModelList.get(4).getGanyan();
                    if (ganyan5 == 0) ganyan5 = 1;

                    // Example: odds 1.5, 2.0, 0, 1.2 and 1.8 give 1.5 × 2.0 × 1 × 1.2 × 1.8 =
                    // 6.48.
                    double toplamOran = ganyan * ganyan2 * ganyan3 * ganyan4 * ganyan5;

                    View header = getLayoutInflater().inflate(R.layout.kupon_basliklar, binding.kuponListview, false);
                    // The header is added before setAdapter so it appears above the picks.
                    binding.kuponListview.addHeaderView(header);

                    AdapterKupon adapterKupon = new AdapterKupon(KuponActivity.this, kuponModelList);
                    binding.kuponListview.setAdapter(adapterKupon);
                    // "%2.2f" prints two decimals, so 6.48 follows the label as "6.48", with the
                    // decimal separator of the default locale.
                    binding.kuponToplamGanyan.setText(String.format(Locale.getDefault(), "%1s %2.2f", getString(R.string.toplam_oran), toplamOran));
                }
                // Sizes 0 to 4, including 0 and 1 which set no text, ask for one more pick.
                if (kuponModelList.size() < 5) {
                    kuponViewModel.createKupon();
                }
            }
        });

        kuponViewModel.getHataMesaji().observe(this, new Observer<FootballAnalizRepo.FootballAnalizEnum>() {
            @Override
            public void onChanged(FootballAnalizRepo.FootballAnalizEnum footballAnalizEnum) {
                // Every error value shows the same insufficient-data message before closing.
                Toast.makeText(KuponActivity.this, getString(R.string.kupon_olusturmak_icin_yetersiz), Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    private void init() {
        setSupportActionBar(binding.kuponactivityToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.sansli_kupon));
        final AdRequest adRequest = new AdRequest.Builder().build();
        binding.kuponBannerAd.loadAd(adRequest);
        // Unchecked cast of the serialized list; it has to be set here because onCreate passes it
        // to the view model right after init().
        bultenList = (List<BultenModel>) getIntent().getSerializableExtra("BULTENLIST");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner follows the activity lifecycle: resumed here, paused in onPause and destroyed
        // in onDestroy.
        binding.kuponBannerAd.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.kuponBannerAd.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.kuponBannerAd.destroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Closes with the same slide-out animation, including after the error toast.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
