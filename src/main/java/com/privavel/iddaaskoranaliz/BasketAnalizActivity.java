/*
 * Shows a predicted score for one basketball match. The match arrives as a serializable extra and
 * its team names fill the header. A view model fetches statistics and pushes results back through
 * three observed streams. The score stream fills six number fields, and the busy stream swaps a
 * progress bar for the result areas. The error stream shows a toast and closes the screen.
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
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.ViewModels.BAnalizViewModel;
import com.privavel.iddaaskoranaliz.databinding.ActivityBasketAnalizBinding;

public class BasketAnalizActivity extends AppCompatActivity {

    private BAnalizViewModel viewModel;
    private ActivityBasketAnalizBinding binding;
    private BultenModel modelBulten;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityBasketAnalizBinding.inflate(getLayoutInflater());
        // Only the bottom padding takes the system-bar inset, so content clears the navigation bar
        // while the other paddings stay as laid out.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        setContentView(binding.getRoot());

        // The match must arrive under the MATCHINFO key, since init reads its team names right
        // away.
        modelBulten= (BultenModel) getIntent().getSerializableExtra("MATCHINFO");
        // init creates the view model, so it has to run before any viewModel call below.
        init();

        // Statistics are requested only on first creation. After recreation the view model from
        // ViewModelProvider survives with its data, so the request is not repeated and the saved
        // match replaces the intent copy.
        if (savedInstanceState==null)
            viewModel.getStatistics(modelBulten);
        else
        {
            modelBulten=(BultenModel) savedInstanceState.getSerializable("BasketEvent");
        }

        viewModel.getSkorTahmini().observe(this, skorTahminModel -> {
            binding.basketAnalizResultHomeAttigiGol.setText(String.valueOf(skorTahminModel.getEvsahibiAttigiGol()));
            binding.basketAnalizResultHomeYedigiGol.setText(String.valueOf(skorTahminModel.getEvsahibiYedigiGol()));
            binding.basketAnalizResultAwayAttigiGol.setText(String.valueOf(skorTahminModel.getMisafirAttigiGol()));
            binding.basketAnalizResultAwayYedigiGol.setText(String.valueOf(skorTahminModel.getMisafirYedigiGol()));
            binding.basketAnalizResultHomeSkor.setText(String.valueOf(skorTahminModel.getEvsahibiSkor()));
            binding.basketAnalizResultAwaySkor.setText(String.valueOf(skorTahminModel.getMisafirSkor()));
        });


        viewModel.getHataMesaji().observe(this, basketAnalizEnum -> {
            // Every error case shows a toast and finishes. The two no-data cases share the long
            // cancelled-match message, while a network error or any other value gets the short
            // generic one.
            switch (basketAnalizEnum)
            {
                case YETERLI_VERI_YOK:
                    Toast.makeText(BasketAnalizActivity.this, getString(R.string.mac_iptal_olmus_olabilir), Toast.LENGTH_LONG).show();
                    finish();
                    break;
                case VOLLEY_ERROR:
                    Toast.makeText(BasketAnalizActivity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                case SUNUCUDA_VERI_YOK:
                    Toast.makeText(BasketAnalizActivity.this, getString(R.string.mac_iptal_olmus_olabilir), Toast.LENGTH_LONG).show();
                    finish();
                    break;
                default:
                    Toast.makeText(BasketAnalizActivity.this, getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        });

        viewModel.getMesguliyet().observe(this, aBoolean -> {
            // True means loading, so the progress bar shows and both result areas hide; false
            // reverses it.
            binding.basketAnalizResultProgressBar.setVisibility(aBoolean ? View.VISIBLE:View.GONE);
            binding.basketAnalizResultVeriAlani.setVisibility(aBoolean ? View.GONE:View.VISIBLE);
            binding.basketAnalizResultSonucAlani.setVisibility(aBoolean ? View.GONE:View.VISIBLE);
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under BasketEvent, the key onCreate reads back on recreation.
        outState.putSerializable("BasketEvent", modelBulten);
        super.onSaveInstanceState(outState);
    }

    private void init() {
        setSupportActionBar(binding.basketAnalizResultToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.basketAnalizReklamBanner.loadAd(adRequest);
        binding.basketAnalizResultHome.setText(modelBulten.getHomeName());
        binding.basketAnalizResultAway.setText(modelBulten.getAwayName());
        viewModel=new ViewModelProvider(this).get(BAnalizViewModel.class);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after every finish, including those in the error observer, so each exit uses the
        // same slide transition.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused, resumed and destroyed alongside the activity's own lifecycle
        // callbacks.
        binding.basketAnalizReklamBanner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.basketAnalizReklamBanner.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.basketAnalizReklamBanner.resume();
    }
}
