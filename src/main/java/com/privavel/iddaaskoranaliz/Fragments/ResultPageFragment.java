/*
 * Shows football results for one chosen day in a searchable list, with pull-to-refresh, a date
 * button and an adaptive banner ad. onCreateView sets the calendar to the current moment.
 * onViewCreated wires the listeners, builds the ad, asks the activity-scoped view model for that
 * day and observes three streams: the result list rebuilds the adapter, the busy flag drives the
 * refresh spinner, and any error shows a toast. Swiping and picking a date both go through
 * refreshResults, which only clears the list and re-requests; new rows arrive through the list
 * observer.
 */
package com.privavel.iddaaskoranaliz.Fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.privavel.iddaaskoranaliz.Adapters.RcAdapterResult;
import com.privavel.iddaaskoranaliz.Models.ResultModel;
import com.privavel.iddaaskoranaliz.R;
import com.privavel.iddaaskoranaliz.Repository.BultenRepo;
import com.privavel.iddaaskoranaliz.ViewModels.BultenViewModel;
import com.privavel.iddaaskoranaliz.databinding.FragmentResultPageBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is itself the swipe, search and click listener, so onClick tells its sources apart
 * by view id.
 */
public class ResultPageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, View.OnClickListener {

    /**
     * Set in onCreateView and nulled in onDestroyView; the observers below are bound to the view
     * lifecycle owner, so they stop receiving updates once the view is torn down.
     */
    private FragmentResultPageBinding binding;
    /**
     * Taken from the activity's scope, so it outlives this view and hands its latest values to the
     * observers of each newly created view.
     */
    private BultenViewModel bultenViewModel;
    /**
     * Null until the first list arrives and replaced on every new list, which is why
     * onQueryTextChange checks it for null.
     */
    private RcAdapterResult rcAdapterResult;
    /**
     * The selected day: it seeds the date button, the picker's start position and every request,
     * and because it is built in onCreateView a recreated view starts again at the current moment.
     */
    private Calendar calendar;
    private AdView mAdview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        calendar = Calendar.getInstance();
        // Not attached to the container here; the fragment machinery adds the returned root
        // itself.
        binding = FragmentResultPageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The banner goes with the view; a recreated view builds a new one.
        if (mAdview != null)
            mAdview.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.resultsFragmentSwiperefreshlayout.setOnRefreshListener(this);
        binding.resultsFragmentSearchview.setOnQueryTextListener(this);
        binding.resultsFragmentTarihbutton.setOnClickListener(this);
        // Day and month are zero-padded, so the ninth day of the third month reads 09.03 followed
        // by the four-digit year.
        binding.resultsFragmentTarihbutton.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.getTimeInMillis()));
        bultenViewModel = new ViewModelProvider(requireActivity()).get(BultenViewModel.class);

        // The banner is built in code rather than in the layout because its size depends on the
        // screen width computed in getAdSize.
        mAdview = new AdView(requireContext());

        mAdview.setAdSize(getAdSize());

        mAdview.setAdUnitId(getString(R.string.banner_ad_results_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdview .loadAd(adRequest);

        binding.resultsFragmentAdcontainer.addView(mAdview );

        // Any list the view model still holds from an earlier view can show until this day's list
        // replaces it.
        bultenViewModel.getFootballResults(calendar.getTimeInMillis());
        // Every emission builds a new adapter, so a filter applied to the previous adapter does
        // not carry over to the new rows.
        bultenViewModel.getfResultsList().observe(getViewLifecycleOwner(), new Observer<List<ResultModel>>() {
            @Override
            public void onChanged(List<ResultModel> resultModels) {
                setmRecyclerView(resultModels);
            }
        });
        bultenViewModel.getfResultsMesgul().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.resultsFragmentSwiperefreshlayout.setRefreshing(aBoolean);
            }
        });
        bultenViewModel.getfResultsHatasi().observe(getViewLifecycleOwner(), new Observer<BultenRepo.BultenEnum>() {
            @Override
            public void onChanged(BultenRepo.BultenEnum bultenEnum) {
                // The error value itself is never read: every failure shows the same short
                // message, through the application context rather than the activity.
                Toast.makeText(requireActivity().getApplicationContext(),getString(R.string.biseyler_tersgitti),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner:
     * 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = requireActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth);
    }


    @Override
    public void onRefresh() {
        refreshResults();
    }
    /**
     * Clearing the adapter first empties the list while the new day loads; the rows come back only
     * through the list observer set up in onViewCreated.
     */
    private void refreshResults(){
        binding.resultsFragmentRecyclerview.setAdapter(null);
        bultenViewModel.getFootballResults(calendar.getTimeInMillis());
    }

    private void setmRecyclerView(List<ResultModel> resultModels) {
        rcAdapterResult=new RcAdapterResult(resultModels);
        // Layout manager and adapter are both replaced on every call.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());

        binding.resultsFragmentRecyclerview.setLayoutManager(mLayoutManager);
        binding.resultsFragmentRecyclerview.setAdapter(rcAdapterResult);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // already runs on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Text typed before the first list arrives is not applied, and the change is reported as
        // unhandled; Android's Filter matches off the main thread and publishes its results later.
        if (rcAdapterResult != null) {
            rcAdapterResult.getFilter().filter(newText);
            return true;
        } else return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==binding.resultsFragmentTarihbutton.getId()){
            // Calendar and DatePicker both number months from 0, so values pass between them
            // unchanged.
            DatePickerDialog dialog=new DatePickerDialog(requireContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Only the date fields change; the hour and minute from when the calendar was
                    // made stay, and the request carries them.
                    calendar.set(year,month,dayOfMonth);
                    binding.resultsFragmentTarihbutton.setText(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(calendar.getTimeInMillis()));
                    refreshResults();
                }
            },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
            // The allowed range is five days either side of the current moment. Both bounds come
            // from a fresh Calendar each time the dialog opens, not from the selected day.
            Calendar minCal=Calendar.getInstance();
            minCal.add(Calendar.DAY_OF_MONTH,-5);
            Calendar maxCal=Calendar.getInstance();
            maxCal.add(Calendar.DAY_OF_MONTH,5);
            dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the host's resume and pause to the ad view, as AdView expects.
        if (mAdview!=null)
        mAdview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each ad view is created in onViewCreated and already destroyed in onDestroyView; this
        // repeats that for the last one.
        if (mAdview != null)
            mAdview.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mAdview!=null)
        mAdview.pause();
    }
}
