/*
 * Hosts the football, basketball and results pages in a ViewPager2 whose tabs are bound by
 * TabLayoutMediator, and binds the toolbar count to the view model's total-ticket LiveData. The
 * view model comes from ViewModelProvider, so it outlives a rotation while the activity does not.
 * For that reason the bulletin is fetched only on a fresh start. The account listener is paired
 * per activity instance: it is registered in onCreate and unregistered in onDestroy. The
 * rewarded-video LiveData works as a one-shot request, which showRewardedVideo consumes.
 */
package com.privavel.iddaaskoranaliz;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import com.privavel.iddaaskoranaliz.Fragments.BasketFragment;
import com.privavel.iddaaskoranaliz.Fragments.FootballFragment;
import com.privavel.iddaaskoranaliz.Fragments.ResultPageFragment;
import com.privavel.iddaaskoranaliz.ViewModels.BultenViewModel;
import com.privavel.iddaaskoranaliz.databinding.ActivityMainBinding;

/**
 * Main screen: the football, basketball and results tabs, and the tickets left in the toolbar. The
 * fragments' "watch ad" buttons set the view model's flag, and the rewarded ad shown here adds its
 * reward to the bonus tickets.
 */
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    private BultenViewModel bultenViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        // Only the bottom system-bar inset becomes padding, and the root's other paddings are
        // kept. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), systemBars.bottom);
            return insets;
        });
        setContentView(binding.getRoot());
        setSupportActionBar(binding.anaekranToolbar);

        binding.anaekranViewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 and 1 are fixed, and every other position gets the results page;
                // with three items that is only position 2.
                if (position == 0) return new FootballFragment();
                if (position == 1) return new BasketFragment();
                return new ResultPageFragment();
            }

            @Override
            public int getItemCount() {
                // Must stay equal to the length of titles below, which the tab mediator indexes by
                // position.
                return 3;
            }
        });
        int[] titles = {R.string.futbol, R.string.basketbol, R.string.sonuclar};
        new TabLayoutMediator(binding.anaekranTablayout, binding.anaekranViewPager2,
                (tab, position) -> tab.setText(titles[position])).attach();

        bultenViewModel = new ViewModelProvider(this).get(BultenViewModel.class);
        // The account listener stays registered while this screen lives, so the count follows
        // every change of the tickets.
        bultenViewModel.registerSPListener();
        // After a rotation the view model still holds the bulletin, so the fetch is skipped.
        if (savedInstanceState == null) {
            bultenViewModel.getCompetitions();
        }
        bultenViewModel.getLiveToplamTicket().observe(this, toplam -> binding.anaekranKalanKredi.setText(String.valueOf(toplam)));
        bultenViewModel.getShowingRewardedVideo().observe(this, showing -> {
            if (showing) {
                showRewardedVideo();
            }
        });
    }

    private void showRewardedVideo() {
        // The flag is cleared before loading because LiveData hands its latest value to each new
        // observer. Left true, the activity recreated after a rotation would load and show the ad
        // again.
        bultenViewModel.setShowingRewardedVideo(false);
        // Only a successful load is handled. When loading fails, nothing is shown and no reward is
        // added.
        RewardedAd.load(this, getString(R.string.odullu_reklam_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The reward is added to the bonus count as read at that moment; for example, a
                // bonus of 0 and a reward amount of 1 give 1.
                rewardedAd.show(MainActivity.this, rewardItem ->
                        bultenViewModel.setBonusTicket(bultenViewModel.getBonusTicket() + rewardItem.getAmount()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, rotations included, so it balances the registration that each
        // onCreate makes.
        bultenViewModel.unregisterSPListener();
        super.onDestroy();
    }
}
