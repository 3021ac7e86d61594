/*
 * Shows the football match list from a BultenViewModel shared with the host activity, and sends
 * the fragment's buttons, search box and pull-to-refresh to their screens and dialogs. Observers
 * set up in onViewCreated build a new RecyclerView adapter for each list, toggle the busy overlay
 * and show a toast on errors. onRefresh drops the adapter and asks the view model for list type 1,
 * and the result comes back through the same list observer. Tapping a match opens the analysis
 * screen only when getAbonelik() is true or tickets remain; otherwise a countdown dialog opens.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.privavel.iddaaskoranaliz.Fragments;

import android.animation.LayoutTransition;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.Adapters.RcAdapterBulten;
import com.privavel.iddaaskoranaliz.FootballAnalizActivity;
import com.privavel.iddaaskoranaliz.KuponActivity;
import com.privavel.iddaaskoranaliz.ManuelAnalizActivity;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.PurchaseActivity;
import com.privavel.iddaaskoranaliz.R;
import com.privavel.iddaaskoranaliz.Repository.BultenRepo;
import com.privavel.iddaaskoranaliz.ViewModels.BultenViewModel;
import com.privavel.iddaaskoranaliz.databinding.FragmentFootballBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FootballFragment extends Fragment implements RcAdapterBulten.RcOnClickListener,View.OnClickListener, SearchView.OnQueryTextListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so click and observer code must only run
     * while the view exists.
     */
    private FragmentFootballBinding binding;
    private BultenViewModel bultenViewModel;
    /**
     * Replaced with a new instance on every list update and set to null on refresh; search
     * filtering is skipped while it is null.
     */
    private RcAdapterBulten adapterBulten;
    /**
     * Holds the countdown from the most recent out-of-tickets dialog so the dialog buttons and
     * onDestroyView can cancel it.
     */
    private CountDownTimer countDownTimer;

    public FootballFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding= FragmentFootballBinding.inflate(inflater,container,false);
        ViewGroup container_main=binding.getRoot().findViewById(R.id.fragment_football_container);
        // The container in the layout must have a layout transition set, or getLayoutTransition
        // returns null and the next line throws; turning off parent-hierarchy animation keeps the
        // animated changes inside this container.
        LayoutTransition transition=container_main.getLayoutTransition();
        transition.setAnimateParentHierarchy(false);

        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping the view model to the activity lets the list and flags survive re-creation of
        // this fragment's view and be shared with other users of the same activity.
        bultenViewModel=new ViewModelProvider(requireActivity()).get(BultenViewModel.class);

        binding.fragmentFootballButtonArama.setOnClickListener(this);
        binding.fragmentFootballButtonKupon.setOnClickListener(this);
        binding.fragmentFootballButtonPuanla.setOnClickListener(this);
        binding.fragmentFootballButtonManuelanaliz.setOnClickListener(this);
        binding.fragmentFootballButtonSatinal.setOnClickListener(this);
        binding.fragmentFootballButtonMacsayisi.setOnClickListener(this);
        binding.fragmentFootballSearchView.setIconifiedByDefault(false);
        binding.fragmentFootballSearchView.setOnQueryTextListener(this);
        binding.fragmentFootballSwiperefreshlayout.setOnRefreshListener(this);

        // Observing with the view lifecycle owner stops delivery at onDestroyView, before binding
        // is cleared, so the callbacks never see a null binding.
        bultenViewModel.getFootballBultenList().observe(getViewLifecycleOwner(), new Observer<List<BultenModel>>() {
            @Override
            public void onChanged(List<BultenModel> fBultenList) {
                setRecyclerView(fBultenList);
            }
        });



        bultenViewModel.getfBultenMesgul().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mesgul) {
                binding.fragmentFootballLayoutMesgul.setVisibility(mesgul?View.VISIBLE:View.GONE);
            }
        });

        // Every emitted error value gives the same short toast; the enum value itself is ignored.
        // The application context keeps the toast independent of this fragment.
        bultenViewModel.getfBultenHatasi().observe(getViewLifecycleOwner(), new Observer<BultenRepo.BultenEnum>() {
            @Override
            public void onChanged(BultenRepo.BultenEnum bultenEnum) {
                Toast.makeText(requireActivity().getApplicationContext(),getString(R.string.biseyler_tersgitti),Toast.LENGTH_SHORT).show();
            }
        });


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives on
        // in the back stack.
        binding =null;
        // A countdown still running in an open out-of-tickets dialog stops with the view.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * The 1 passed to the adapter is the same list type requested in onRefresh. Because a fresh
     * adapter is built here, any query already typed in the search box is not applied to the new
     * list until the text changes again.
     */
    private void setRecyclerView(List<BultenModel> bultenModelList){
        adapterBulten =new RcAdapterBulten(bultenModelList,1,this);
        LinearLayoutManager manager=new LinearLayoutManager(requireContext());
        binding.fragmentFootballRecyclerview.setLayoutManager(manager);
        binding.fragmentFootballRecyclerview.setAdapter(adapterBulten);
    }


    /**
     * The ticket count is read but not changed here; both allowed branches start the same activity
     * with the tapped match under the "MATCHINFO" extra.
     */
    @Override
    public void onItemClicked(BultenModel bultenModel, int pos) {
        boolean abonelik=bultenViewModel.getAbonelik();
        int toplamBilet=bultenViewModel.getToplamTicket();

        if (abonelik){
            Intent intent=new Intent(requireActivity(), FootballAnalizActivity.class);
            intent.putExtra("MATCHINFO",bultenModel);
            requireActivity().startActivity(intent, ActivityOptions.makeCustomAnimation(
                    requireContext(),
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
            ).toBundle());
        }
        else{
            // A count of zero or below opens the out-of-tickets dialog instead; for example, 0
            // tickets with getAbonelik() false leads to showBiletinizKalmadiDialog.
            if (toplamBilet > 0){
                Intent intent=new Intent(requireActivity(), FootballAnalizActivity.class);
                intent.putExtra("MATCHINFO",bultenModel);
                requireActivity().startActivity(intent, ActivityOptions.makeCustomAnimation(
                        requireContext(),
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                ).toBundle());
            }else{
                showBiletinizKalmadiDialog();
            }
            }

    }



    /**
     * The dialog cannot be dismissed by back or outside taps, so one of its three buttons always
     * cancels the timer before closing it.
     */
    private void showBiletinizKalmadiDialog(){
        long remainingTime=bultenViewModel.getRemainingTimeInMinus();
        AlertDialog.Builder builder =new AlertDialog.Builder(requireContext());
        View customlayout=getLayoutInflater().inflate(R.layout.layout_customdialog,null);
        builder.setView(customlayout);
        builder.setCancelable(false);



        Spinner spinner=customlayout.findViewById(R.id.customdialog_Spinner);
        MaterialButton buttonNegative=customlayout.findViewById(R.id.customdialog_button_negative);
        MaterialButton buttonPositive=customlayout.findViewById(R.id.customdialog_button_positive);
        MaterialButton buttonNeutral=customlayout.findViewById(R.id.customdialog_button_neutral);
        TextView title=customlayout.findViewById(R.id.customdialog_textview_title);
        TextView msgTv=customlayout.findViewById(R.id.customdialog_textview_msg);
        spinner.setVisibility(View.GONE);
        buttonNeutral.setVisibility(View.VISIBLE);

        buttonPositive.setText(R.string.kapat);
        buttonNegative.setText(R.string.reklam_izle);
        buttonNeutral.setText(R.string.satin_al);
        title.setText(R.string.biletiniz_yok);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(title,ContextCompat.getDrawable(requireContext(),R.drawable.ic_analytic),null,null,null);
        title.setCompoundDrawablePadding(5);

        // The view model value is used as the countdown length in milliseconds, with the message
        // refreshed about once per second.
        countDownTimer = new CountDownTimer(remainingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Hours are not wrapped, while minutes and seconds wrap at 60; for 3,725,000 ms
                // this gives 1, 62 % 60 = 2 and 3725 % 60 = 5, shown as 01:02:05 between the two
                // strings.
                int hours = (int) TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;
                String res = String.format(Locale.getDefault(),
                        "%1s%02d:%02d:%02d %3s",
                        getString(R.string.gunluk_10_bilet_icin),
                        hours, minutes, seconds,getString(R.string.daha_bekleyebilir));
                msgTv.setText(res);
            }

            public void onFinish() {
                // When the countdown ends with the dialog still open, 10 daily tickets are stored
                // through the view model and setDamgaSaati is called, then the message reports the
                // loaded count.
                Integer bilet=10;
                bultenViewModel.setGunlukTicket(bilet);
                bultenViewModel.setDamgaSaati();
                msgTv.setText(String.format(Locale.getDefault(),"%1s %2s",bilet,getString(R.string.biletHesabaYuklendi)));

            }
        }.start();


        // The timer is already running before the dialog is shown, so the first tick may update
        // the message before it is visible.
        AlertDialog dialog=builder.create();
        dialog.show();

        // Each button cancels the timer first, so onFinish cannot add tickets after the user has
        // left the dialog.
        buttonPositive.setOnClickListener((v)->{
            countDownTimer.cancel();
            dialog.dismiss();
        });

        // This only raises the rewarded-video flag on the shared view model; nothing in this
        // fragment plays the video.
        buttonNegative.setOnClickListener((v)->{
            countDownTimer.cancel();
            dialog.dismiss();
            bultenViewModel.setShowingRewardedVideo(true);
        });

        buttonNeutral.setOnClickListener((v)->{
            countDownTimer.cancel();
            dialog.dismiss();
            Intent intent=new Intent(requireContext(), PurchaseActivity.class);
            requireContext().startActivity(intent, ActivityOptions.makeCustomAnimation(
                    requireContext(),
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
            ).toBundle());
        });
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapterBulten !=null){
            // The query is lower-cased before it reaches the adapter's filter; the filter also
            // runs on empty text when the box is cleared.
            adapterBulten.getFilter().filter(newText.toLowerCase());
            return true;
        }
        // Returning false before an adapter exists lets the SearchView apply its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }


    /**
     * Builds the same custom dialog with its spinner hidden; its title depends on girisTipi, where
     * 1 and 2 choose the two sport titles and any other value keeps the layout's title.
     */
    private void showBultenIsEmpty(int girisTipi){
        try{
            AlertDialog.Builder builder=new AlertDialog.Builder(requireActivity());
            View customLayout=getLayoutInflater().inflate(R.layout.layout_customdialog,null);
            builder.setView(customLayout);
            builder.setCancelable(false);

            Spinner spinner=customLayout.findViewById(R.id.customdialog_Spinner);
            MaterialButton negativeButton=customLayout.findViewById(R.id.customdialog_button_negative);
            MaterialButton positiveButton=customLayout.findViewById(R.id.customdialog_button_positive);
            TextView title=customLayout.findViewById(R.id.customdialog_textview_title);
            TextView info=customLayout.findViewById(R.id.customdialog_textview_msg);
            spinner.setVisibility(View.GONE);
            positiveButton.setText(R.string.ac);
            negativeButton.setText(R.string.kapat);

            if (girisTipi == 1){
                title.setText(getString(R.string.futbol));
            }else if (girisTipi == 2){
                title.setText(getString(R.string.basketbol));
            }

            info.setText(R.string.mac_kalmadi);

            AlertDialog dialog=builder.create();
            dialog.show();


            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent =new Intent(requireActivity(),ManuelAnalizActivity.class);

                    startActivity(intent, ActivityOptions.makeCustomAnimation(
                            requireContext(),
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    ).toBundle());
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }catch (WindowManager.BadTokenException e){
            // A BadTokenException means the window token was not usable when the dialog was shown,
            // so the failure becomes a long toast instead of a crash.
            e.printStackTrace();
            Toast.makeText(requireActivity().getApplicationContext(),getString(R.string.biseyler_tersgitti),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {

        // The checks are independent ifs, but the button ids differ, so each click runs at most
        // one action.
        if (v.getId() == binding.fragmentFootballButtonSatinal.getId()){
            biletSatinAlEkraninaGit();
        }

        if (v.getId() == binding.fragmentFootballButtonKupon.getId()){
            makeKupon();
        }

        if (v.getId() == binding.fragmentFootballButtonManuelanaliz.getId()){
            manuelAnalizEkraninaGit();
        }

        if (v.getId() == binding.fragmentFootballButtonArama.getId()){
            openSearchView();
        }

        if (v.getId() == binding.fragmentFootballButtonPuanla.getId()){
            puanla();
        }
        if (v.getId() == binding.fragmentFootballButtonMacsayisi.getId()){
            showMatchCount();
        }

    }

    private void openSearchView() {
       // Only GONE counts as hidden; a view in any other state, including INVISIBLE, is set to
       // GONE.
       if (binding.fragmentFootballSearchView.getVisibility() == View.GONE){
           binding.fragmentFootballSearchView.setVisibility(View.VISIBLE);
       }else{
           binding.fragmentFootballSearchView.setVisibility(View.GONE);
       }
    }

    private void manuelAnalizEkraninaGit() {
        Intent intent=new Intent(getContext(), ManuelAnalizActivity.class);
        startActivity(intent, ActivityOptions.makeCustomAnimation(
                requireContext(),
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        ).toBundle());
    }


    private void puanla() {
        Uri uri = null;
        if (getActivity()!=null){
            uri=Uri.parse("market://details?id=" + getActivity().getPackageName());
        }
        // The market: scheme is handled by an installed store app; when none is found, the catch
        // block opens the web page instead.
        Intent i=new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen out of the back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // No store app installed; fall back to the web page
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    private void biletSatinAlEkraninaGit() {
        Intent intent=new Intent(getContext(), PurchaseActivity.class);
        startActivity(intent, ActivityOptions.makeCustomAnimation(
                requireContext(),
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
        ).toBundle());
    }

    /**
     * The dialog stays cancelable, so back or an outside tap closes it without saving, just like
     * the negative button.
     */
    private void showMatchCount() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());
        SharedPreferences.Editor sharedEditor=sharedPref.edit();
        // The stored value is a spinner position from 0 to 7; the default 2 selects the third
        // entry, which is 5 matches.
        int sayi=sharedPref.getInt("MATCH_COUNT",2);

        AlertDialog.Builder builder =new AlertDialog.Builder(requireContext());
        View customlayout=getLayoutInflater().inflate(R.layout.layout_customdialog,null);
        builder.setView(customlayout);

        Spinner spinner=customlayout.findViewById(R.id.customdialog_Spinner);
        MaterialButton buttonNegative=customlayout.findViewById(R.id.customdialog_button_negative);
        MaterialButton buttonPositive=customlayout.findViewById(R.id.customdialog_button_positive);
        TextView title=customlayout.findViewById(R.id.customdialog_textview_title);
        TextView msgTv=customlayout.findViewById(R.id.customdialog_textview_msg);

        title.setText(R.string.mac_sayisi);
        msgTv.setText(R.string.mac_sayisi_seciniz);

        // Positions map to counts by adding 3, so position 0 is 3 matches and position 7 is 10.
        List<Integer> macSayisi=new ArrayList<>();
        macSayisi.add(3);
        macSayisi.add(4);
        macSayisi.add(5);
        macSayisi.add(6);
        macSayisi.add(7);
        macSayisi.add(8);
        macSayisi.add(9);
        macSayisi.add(10);


        ArrayAdapter<Integer> adapter=new ArrayAdapter<Integer>(requireContext(),android.R.layout.simple_spinner_dropdown_item,macSayisi);
        spinner.setAdapter(adapter);
        // The stored value is the spinner position, not the match count itself
        spinner.setSelection(sayi);
        AlertDialog dialog=builder.create();
        dialog.show();


        buttonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button writes, and apply saves asynchronously; the position is
                // stored rather than the number shown.
                sharedEditor.putInt("MATCH_COUNT",spinner.getSelectedItemPosition());
                sharedEditor.apply();
                dialog.dismiss();
            }
        });

        buttonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Without getAbonelik() a non-cancelable dialog offers the purchase screen; otherwise the
     * current football list is passed to KuponActivity under "BULTENLIST".
     */
    private void makeKupon() {
       boolean abonelik=bultenViewModel.getAbonelik();

        if (!abonelik){
            AlertDialog.Builder builder=new AlertDialog.Builder(requireContext());
            View customlayout=getLayoutInflater().inflate(R.layout.layout_customdialog,null);
            builder.setView(customlayout);
            builder.setCancelable(false);

            Spinner spinner=customlayout.findViewById(R.id.customdialog_Spinner);
            MaterialButton buttonNegative=customlayout.findViewById(R.id.customdialog_button_negative);
            MaterialButton buttonPositive=customlayout.findViewById(R.id.customdialog_button_positive);
            TextView title=customlayout.findViewById(R.id.customdialog_textview_title);
            TextView msgTv=customlayout.findViewById(R.id.customdialog_textview_msg);
            spinner.setVisibility(View.GONE);

            title.setText(getString(R.string.abonelik_yok));
            msgTv.setText(getString(R.string.deneme_abonelik_uyarisi));
            buttonPositive.setText(getString(R.string.aboneligi_yonet));
            buttonNegative.setText(getString(R.string.kapat));


            AlertDialog dialog=builder.create();
            dialog.show();


            buttonPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent =new Intent(getContext(), PurchaseActivity.class);
                    startActivity(intent, ActivityOptions.makeCustomAnimation(
                            requireContext(),
                            android.R.anim.slide_in_left,
                            android.R.anim.slide_out_right
                    ).toBundle());
                }
            });

            buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
        else {
            List<BultenModel>bultenListe=new ArrayList<>();
            if (bultenViewModel.getFootballBultenList().getValue()!=null){
                // At most 50 randomly chosen matches are passed on
                if    (bultenViewModel.getFootballBultenList().getValue().size() > 50){
                    // Shuffling a copy keeps the LiveData list in its order, and taking the first
                    // 50 picks a random subset; for example, 120 matches leave 50.
                    List<BultenModel>geciciBulten=new ArrayList<>(bultenViewModel.getFootballBultenList().getValue());
                    Collections.shuffle(geciciBulten);
                    for (int i=0;i<50;i++){
                        bultenListe.add(geciciBulten.get(i));
                    }
                }
                else{
                    bultenListe.addAll(bultenViewModel.getFootballBultenList().getValue());
                }

                // This shuffle is the only reordering for lists of 50 or fewer, such as 30 matches
                // passed in random order.
                Collections.shuffle(bultenListe);
                Intent intent=new Intent(getContext(), KuponActivity.class);
                intent.putExtra("BULTENLIST", (Serializable) bultenListe);
                startActivity(intent, ActivityOptions.makeCustomAnimation(
                        requireContext(),
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                ).toBundle());
            }else{
                // With no list loaded yet, KuponActivity still starts, receiving an empty list.
                Intent intent=new Intent(getContext(), KuponActivity.class);
                intent.putExtra("BULTENLIST", (Serializable) bultenListe);
                startActivity(intent, ActivityOptions.makeCustomAnimation(
                        requireContext(),
                        android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right
                ).toBundle());
            }

        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; loading progress is shown by the busy overlay driven by
        // getfBultenMesgul instead.
        binding.fragmentFootballSwiperefreshlayout.setRefreshing(false);
        // Detaching and dropping the adapter empties the screen and makes search return false
        // until the new list arrives.
        binding.fragmentFootballRecyclerview.setAdapter(null);
        if (adapterBulten !=null){
            adapterBulten =null;
        }

        // The new list comes back through the getFootballBultenList observer, which calls
        // setRecyclerView.
        bultenViewModel.getBulten(1);
    }



}
