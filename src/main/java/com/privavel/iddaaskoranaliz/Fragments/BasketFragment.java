/*
 * Shows a list of bulletin entries from an activity-scoped BultenViewModel and lets the user
 * filter, refresh and open them. Three LiveData observers redraw the list, show or hide a busy
 * overlay, and toast on errors. A swipe-to-refresh drops the current adapter and asks the view
 * model for type 2 again. The result arrives through the same observer. Tapping a row opens
 * BasketAnalizActivity if the user has a subscription or tickets remain. Otherwise a
 * non-cancelable dialog counts down to the next daily ticket grant. Buttons also open the purchase
 * screen, toggle the search box, open the store page and store a match-count choice in default
 * shared preferences.
 */
package com.privavel.iddaaskoranaliz.Fragments;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.Adapters.RcAdapterBulten;
import com.privavel.iddaaskoranaliz.BasketAnalizActivity;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.PurchaseActivity;
import com.privavel.iddaaskoranaliz.R;
import com.privavel.iddaaskoranaliz.Repository.BultenRepo;
import com.privavel.iddaaskoranaliz.ViewModels.BultenViewModel;
import com.privavel.iddaaskoranaliz.databinding.FragmentBasketBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The fragment itself handles four kinds of callback: button clicks, search text changes,
 * pull-to-refresh and row taps from the adapter.
 */
public class BasketFragment extends Fragment implements View.OnClickListener,
        SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener, RcAdapterBulten.RcOnClickListener{

    /**
     * Valid only between onCreateView and onDestroyView, and null after. Any callback that runs
     * after the view is gone would hit a null binding.
     */
    FragmentBasketBinding binding;
    private BultenViewModel bultenViewModel;
    /**
     * Rebuilt on every list emission. It is null before the first list and after a refresh, which
     * onQueryTextChange checks for.
     */
    private RcAdapterBulten adapterBulten;
    /**
     * Holds the timer of the most recently shown out-of-tickets dialog, so that the dialog's
     * buttons and onDestroyView can stop it.
     */
    private CountDownTimer countDownTimer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBasketBinding.inflate(inflater, container, false);
        // The container must declare a layout transition, or getLayoutTransition() returns null
        // here. Turning off parent-hierarchy animation keeps transitions in the container from
        // also animating its ancestors.
        ViewGroup layout = binding.getRoot().findViewById(R.id.fragment_basket_container);
        layout.getLayoutTransition().setAnimateParentHierarchy(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

       // Scoping to the activity shares one view model, and its data, with whatever else the
       // activity hosts. Each observer below uses the view lifecycle owner, so it is detached when
       // the view is destroyed.
       bultenViewModel = new ViewModelProvider(requireActivity()).get(BultenViewModel.class);


        binding.fragmentBasketButtonArama.setOnClickListener(this);
        binding.fragmentBasketButtonPuanla.setOnClickListener(this);
        binding.fragmentBasketButtonSatinal.setOnClickListener(this);
        binding.fragmentBasketButtonMacsayisi.setOnClickListener(this);
        binding.fragmentBasketSearchView.setIconifiedByDefault(false);
        binding.fragmentBasketSearchView.setOnQueryTextListener(this);
        binding.fragmentBasketSwiperefreshlayout.setOnRefreshListener(this);

        // Each emitted list replaces the adapter outright, so search text already typed is not
        // applied to the new list.
        bultenViewModel.getBasketBultenList().observe(getViewLifecycleOwner(), new Observer<List<BultenModel>>() {
            @Override
            public void onChanged(List<BultenModel> bultenModels) {
                setRecyclerView(bultenModels);

            }
        });

        bultenViewModel.getbBultenMesgul().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    binding.fragmentBasketLayoutMesgul.setVisibility(View.VISIBLE);
                }else{
                    binding.fragmentBasketLayoutMesgul.setVisibility(View.GONE);
                }
            }
        });

        // Every error value gets the same generic toast; the enum value itself is not examined.
        bultenViewModel.getbBultenHatasi().observe(getViewLifecycleOwner(), new Observer<BultenRepo.BultenEnum>() {
            @Override
            public void onChanged(BultenRepo.BultenEnum bultenEnum) {

                Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // A countdown still running in an open out-of-tickets dialog stops with the view.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    private void setRecyclerView(List<BultenModel> mList){
        // The value 2 matches the type passed to getBulten in onRefresh. The fragment receives row
        // taps through onItemClicked.
        adapterBulten = new RcAdapterBulten(mList,2,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.fragmentBasketRecyclerview.setLayoutManager(layoutManager);
        binding.fragmentBasketRecyclerview.setAdapter(adapterBulten);
    }

    //region onclicklistener methods

    @Override
    public void onClick(View v) {

        // The checks are separate ifs, but each view id matches at most one button, so only one
        // action runs per click.
        if (v.getId() == binding.fragmentBasketButtonSatinal.getId()){
            biletSatinAlEkraninaGit();
        }

        if (v.getId() == binding.fragmentBasketButtonArama.getId()){
            openSearchView();
        }

        if (v.getId() == binding.fragmentBasketButtonPuanla.getId()){
            puanla();
        }

        if (v.getId() == binding.fragmentBasketButtonMacsayisi.getId()){
            showMatchCount();
        }

    }

    //endregion

    //region Searchview with onqueryTextListener override

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView. Filtering already happens on
        // every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters on the lowercased text. It returns false while no list has loaded, since there
        // is nothing to filter.
        if (adapterBulten != null){
            adapterBulten.getFilter().filter(newText.toLowerCase());
            return true;
        }else
            return false;
    }
    //endregion

    //region SwipeRefresh Refresh override

    @Override
    public void onRefresh() {
        // Hides the refresh spinner at once rather than waiting for data; the busy overlay
        // observer shows progress instead. The adapter is cleared so that stale rows vanish until
        // getBulten(2) emits a new list.
        binding.fragmentBasketSwiperefreshlayout.setRefreshing(false);
        binding.fragmentBasketRecyclerview.setAdapter(null);
        if (adapterBulten != null)
            adapterBulten = null;
        bultenViewModel.getBulten(2);
    }
    //endregion

    //region Layout methods

    private void openSearchView(){
        // Acts as a toggle: each click flips the search box between visible and gone.
        if (binding.fragmentBasketSearchView.getVisibility() == View.GONE)
            binding.fragmentBasketSearchView.setVisibility(View.VISIBLE);
        else
            binding.fragmentBasketSearchView.setVisibility(View.GONE);
    }
    private void puanla(){
        Uri uri = null;
        if (getActivity() != null)
            uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e){
            // Google Play app is not installed, opens the browser
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getActivity().getPackageName())));
        }
    }
    private void biletSatinAlEkraninaGit() {

        Intent intent = new Intent(requireContext(), PurchaseActivity.class);
        // Uses the same slide-in-left and slide-out-right animation as the other screen
        // transitions in this fragment.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(requireContext(),
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        startActivity(intent,options.toBundle());
    }
    /**
     * Stores the spinner position, not the count itself. Positions 0 to 7 map to 3 to 10 matches.
     * The default position 2 therefore shows 5, and picking 7 saves position 4.
     */
    private void showMatchCount() {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());
        final SharedPreferences.Editor editor = sharedPref.edit();
        int currentPosition = sharedPref.getInt("MATCH_COUNT", 2);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
        // Inflated with no parent because AlertDialog supplies the container through setView.
        View dialogCountOfMatches = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
        dialogCountOfMatches.setBackgroundColor(getResources().getColor(R.color.colorBasketBackground));
        alertDialog.setView(dialogCountOfMatches);
        final Spinner dialogSpinner = dialogCountOfMatches.findViewById(R.id.customdialog_Spinner);
        final MaterialButton  negativeButton = dialogCountOfMatches.findViewById(R.id.customdialog_button_negative);
        final MaterialButton  positiveButton = dialogCountOfMatches.findViewById(R.id.customdialog_button_positive);
        final TextView  dialogTitle = dialogCountOfMatches.findViewById(R.id.customdialog_textview_title);
        final TextView  dialogTextViewMsg = dialogCountOfMatches.findViewById(R.id.customdialog_textview_msg);
        dialogTitle.setText(R.string.mac_sayisi);
        dialogTextViewMsg.setText(R.string.mac_sayisi_seciniz);
        dialogTitle.setBackgroundColor(getResources().getColor(R.color.colorBasketSubtitleBackground));
        TextViewCompat.setCompoundDrawableTintList(dialogTitle, ColorStateList.valueOf(getResources().getColor(R.color.colorBasketFontColor)));
        dialogTitle.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        dialogTextViewMsg.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        negativeButton.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        positiveButton.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        dialogSpinner.setBackgroundColor(getResources().getColor(R.color.colorBasketSubtitleBackground));

        List<Integer> mIntegers = new ArrayList<>();
        mIntegers.add(3);mIntegers.add(4);
        mIntegers.add(5);mIntegers.add(6);
        mIntegers.add(7);mIntegers.add(8);
        mIntegers.add(9);mIntegers.add(10);

        ArrayAdapter<Integer> mArrayAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, mIntegers);


        dialogSpinner.setAdapter(mArrayAdapter);
        dialogSpinner.setSelection(currentPosition);
        // The listeners are attached after show(). That works because they are plain view click
        // listeners on the custom layout, not dialog button callbacks.
        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("MATCH_COUNT",dialogSpinner.getSelectedItemPosition());
                // apply() writes asynchronously, and the in-memory preferences reflect the new
                // position immediately.
                editor.apply();
                dialog.dismiss();
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClicked(BultenModel bultenModel, int position) {

        // Both values are read fresh on every tap. Subscription takes precedence, and a
        // non-subscriber needs at least one ticket. No ticket is deducted in this method.
        boolean isUserPremium = bultenViewModel.getAbonelik();
        int totalTicket = bultenViewModel.getToplamTicket();
        if (isUserPremium){
            Intent intent = new Intent(requireActivity(), BasketAnalizActivity.class);
            // The row model travels to the analysis screen under the "MATCHINFO" extra.
            intent.putExtra("MATCHINFO",bultenModel);
            requireActivity().startActivity(intent, ActivityOptions.makeCustomAnimation(requireContext(),
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right).toBundle());
        } else if (totalTicket > 0){
            Intent intent = new Intent(requireActivity(), BasketAnalizActivity.class);
            intent.putExtra("MATCHINFO",bultenModel);
            requireActivity().startActivity(intent, ActivityOptions.makeCustomAnimation(requireContext(),
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right).toBundle());
        } else {
            showBiletinizKalmadiDialog();
        }

    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside. Each of its three buttons
     * cancels the countdown before closing it.
     */
    private void showBiletinizKalmadiDialog(){

        // The returned value is passed as the countdown length in milliseconds.
        long milis = bultenViewModel.getRemainingTimeInMinus();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireContext());
        View dialogKupon = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
        dialogKupon.setBackgroundColor(getResources().getColor(R.color.colorBasketBackground));
        alertDialog.setView(dialogKupon);
        alertDialog.setCancelable(false);
        final Spinner dialogSpinner = dialogKupon.findViewById(R.id.customdialog_Spinner);
        final MaterialButton  negativeButton = dialogKupon.findViewById(R.id.customdialog_button_negative);
        final MaterialButton  positiveButton = dialogKupon.findViewById(R.id.customdialog_button_positive);
        final MaterialButton  neutralButton = dialogKupon.findViewById(R.id.customdialog_button_neutral);
        final TextView  dialogTitle = dialogKupon.findViewById(R.id.customdialog_textview_title);
        final TextView  textViewMsg = dialogKupon.findViewById(R.id.customdialog_textview_msg);
        dialogSpinner.setVisibility(View.GONE);
        neutralButton.setVisibility(View.VISIBLE);
        dialogTitle.setBackgroundColor(getResources().getColor(R.color.colorBasketSubtitleBackground));
        TextViewCompat.setCompoundDrawableTintList(dialogTitle, ColorStateList.valueOf(getResources().getColor(R.color.colorBasketFontColor)));
        dialogTitle.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        textViewMsg.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        negativeButton.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        positiveButton.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        neutralButton.setTextColor(getResources().getColor(R.color.colorBasketFontColor));
        positiveButton.setText(R.string.kapat);
        negativeButton.setText(R.string.reklam_izle);
        neutralButton.setText(R.string.satin_al);
        dialogTitle.setText(R.string.biletiniz_yok);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(dialogTitle,
                ContextCompat.getDrawable(requireContext(),R.drawable.ic_analytic),
                null,
                null,
                null);
        dialogTitle.setCompoundDrawablePadding(5);

        // Ticks once a second. For example, l = 3725000 ms gives hours 1, minutes 62 % 60 = 2 and
        // seconds 3725 % 60 = 5, shown as 01:02:05 between the two message strings.
        countDownTimer = new CountDownTimer(milis, 1000) {
            @Override
            public void onTick(long l) {
                int hours = (int) TimeUnit.MILLISECONDS.toHours(l);
                        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(l) % 60;
                        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(l) % 60;

                        String message = String.format(Locale.getDefault(),
                        "%1s%02d:%02d:%02d %3s",
                                getString(R.string.gunluk_10_bilet_icin),
                                hours,
                                minutes,
                                seconds,
                                getString(R.string.daha_bekleyebilir));
                        textViewMsg.setText(message);
            }

            @Override
            public void onFinish() {
                // Runs only if the dialog stays open until the countdown reaches zero, since every
                // button and onDestroyView cancel it first. It grants 10 daily tickets and records
                // a new timestamp through the view model.
                Integer bilet = 10;
                bultenViewModel.setGunlukTicket(bilet);
                bultenViewModel.setDamgaSaati();
                // The message reuses the same TextView, so the final text replaces the countdown
                // line.
                textViewMsg.setText(String.format(Locale.getDefault(), "%1s %2s", bilet, getString(R.string.biletHesabaYuklendi)));
            }
        }.start();

        final AlertDialog dialog = alertDialog.create();
        dialog.show();

        positiveButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            dialog.dismiss();
        });

        negativeButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            dialog.dismiss();
            // Only sets a flag on the shared view model after closing the dialog; nothing else in
            // this fragment reacts to it.
            bultenViewModel.setShowingRewardedVideo(true);
        });

        neutralButton.setOnClickListener(v -> {
            countDownTimer.cancel();
            dialog.dismiss();
            // Opens the same purchase screen as the purchase button, but only after the countdown
            // is stopped.
            Intent intent = new Intent(requireContext(), PurchaseActivity.class);
            requireContext().startActivity(intent, ActivityOptions.makeCustomAnimation(requireContext(),
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right).toBundle());
        });
    }
    //endregion


}
