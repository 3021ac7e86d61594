/*
 * Shows one list of matches, fetched from urlAdresi with Volley, in a fragment whose adapterType
 * (1 or 2) picks the JSON parsing branch, the detail screen, the styling and which count goes to
 * the shared ViewModelReward. A fetch flattens data.spg[].eventGroup[].eventResponse[] into
 * Model_Bulten items, and each finished response builds a new RcAdapterBulten over them. Tapping a
 * row checks the subscription flag and credit counter in default SharedPreferences. With either
 * present it opens the matching analysis activity; otherwise it offers an ad request through the
 * ViewModel or a purchase screen. Panel buttons open the coupon, manual analysis, store and
 * purchase screens, toggle the search box, or pick a match count kept in the same preferences.
 * urlAdresi and adapterType are written to the saved-state bundle and read back in onViewCreated,
 * which then fetches again.
 */
package com.privavel.iddaaskoranaliz.Fragments;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.Adapters.RcAdapterBulten;
import com.privavel.iddaaskoranaliz.Analiz_Activity;
import com.privavel.iddaaskoranaliz.BasketAnalizActivity;
import com.privavel.iddaaskoranaliz.Damga;
import com.privavel.iddaaskoranaliz.KuponActivity;
import com.privavel.iddaaskoranaliz.Manuel_Analiz_Activity;
import com.privavel.iddaaskoranaliz.Models.Model_Bulten;
import com.privavel.iddaaskoranaliz.Models.ViewModelReward;
import com.privavel.iddaaskoranaliz.MySingletonVolley;
import com.privavel.iddaaskoranaliz.Purchase_Activity;
import com.privavel.iddaaskoranaliz.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own panel buttons and as the row-click callback that
 * RcAdapterBulten receives in setRecyclerView.
 */
public class OyunFragment extends Fragment implements View.OnClickListener, RcAdapterBulten.RcOnClickListener {

    /**
     * Gets a new adapter after every finished fetch and has its adapter detached during a
     * pull-to-refresh.
     */
    private RecyclerView recyclerView;
    /**
     * Holds the latest parsed matches; getBultenApi swaps in a new empty list before each request,
     * so it is empty while a load is running.
     */
    private List<Model_Bulten> bultenList;
    private String urlAdresi;
    /**
     * Pull-to-refresh container; its own spinner is switched off at once because beklemeAlani
     * shows loading progress instead.
     */
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Waiting area shown when a request starts and hidden when it succeeds or fails, or when no
     * request is made for lack of network.
     */
    private LinearLayout beklemeAlani;
    /**
     * Kept from the last isConnectedToNetwork call, which fetches the service again only while a
     * Context is attached.
     */
    private ConnectivityManager cm;
    private SearchView mSearchView;
    /**
     * Null until the first response arrives, so the search listener checks it before filtering.
     */
    private RcAdapterBulten rcAdapterBulten;
    private LinearLayout mainContainer, mFilterArea;
    /**
     * 1 selects the branch that reads three- and two-outcome markets and opens Analiz_Activity; 2
     * selects the branch that reads two outcomes and opens BasketAnalizActivity.
     */
    private int adapterType;
    private MaterialButton imb_SanliKupon, imb_MatchCount;
    /**
     * Holds a spinner position (0 to 7) in showMatchCount, not a number of matches; 2 is the
     * default position used when the preference is absent.
     */
    private int MATCH_COUNT = 2;
    /**
     * Activity-scoped ViewModel that receives match counts after each fetch and the ad request
     * from the no-ticket dialog.
     */
    private ViewModelReward mLiveModel;


    public OyunFragment() {
    }

    /**
     * Gives the fragment its source URL and mode; a fragment recreated through the no-argument
     * constructor has neither until onViewCreated reads them from the saved bundle.
     */
    public OyunFragment(String urlAdresi, int adapterTip) {
        this.urlAdresi = urlAdresi;
        this.adapterType = adapterTip;
    }

    /**
     * Saves the two constructor values, because the framework rebuilds fragments through the
     * no-argument constructor and these fields would otherwise be null and 0.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", urlAdresi);
        outState.putInt("adaptertype", adapterType);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

    }

    /**
     * Routes a tapped match to the detail screen only when the ABONELIKMEVCUT flag is true or
     * KREDI_SAYAC is above zero; this method reads the counter but does not change it. Both keys
     * default to false and 0, so a fresh install with no stored values always gets the no-ticket
     * dialog.
     */
    @Override
    public void onItemClicked(Model_Bulten bulten, int position) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());
        Damga mDamga = new Damga(requireContext());
        boolean abonelik = sharedPreferences.getBoolean("ABONELIKMEVCUT", false);
        int yeniKredi_Deger = sharedPreferences.getInt("KREDI_SAYAC", 0);

        // A subscriber goes straight through whatever the credit count is; adapterType picks which
        // of the two activities gets the Model_Bulten under the MATCHINFO extra.
        if (abonelik) {
            if (adapterType == 1) {
                Intent intent = new Intent(requireActivity(), Analiz_Activity.class);
                intent.putExtra("MATCHINFO", bulten);
                ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                requireActivity().startActivity(intent, anim.toBundle());
            }
            if (adapterType == 2) {
                Intent intent = new Intent(requireActivity(), BasketAnalizActivity.class);
                intent.putExtra("MATCHINFO", bulten);
                ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                requireActivity().startActivity(intent, anim.toBundle());
            }
        } else {

            // Any positive count, e.g. 1, opens the same screens as a subscription; 0 or a
            // negative value falls through to the dialog.
            if (yeniKredi_Deger > 0) {
                if (adapterType == 1) {
                    Intent intent = new Intent(requireActivity(), Analiz_Activity.class);
                    intent.putExtra("MATCHINFO", bulten);
                    ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    requireActivity().startActivity(intent, anim.toBundle());
                }
                if (adapterType == 2) {
                    Intent intent = new Intent(requireActivity(), BasketAnalizActivity.class);
                    intent.putExtra("MATCHINFO", bulten);
                    ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    requireActivity().startActivity(intent, anim.toBundle());
                }
            } else {
                // Damga supplies a millisecond value that is formatted below as HH:mm:ss and
                // placed in the dialog message.
                long göster_KalanSaat = mDamga.get_KalanSaat();

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                // Reuses the shared custom dialog layout; the spinner in it is only needed by
                // showMatchCount and is hidden here.
                View mView = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
                builder.setView(mView);
                // Not cancelable, so the dialog closes only through one of its three buttons.
                builder.setCancelable(false);
                Spinner spinner = mView.findViewById(R.id.customdialog_Spinner);
                MaterialButton btn_Negative = mView.findViewById(R.id.customdialog_button_negative);
                MaterialButton btn_Positive = mView.findViewById(R.id.customdialog_button_positive);
                MaterialButton btn_Neutral = mView.findViewById(R.id.customdialog_button_neutral);
                TextView title = mView.findViewById(R.id.customdialog_textview_title);
                TextView mesage = mView.findViewById(R.id.customdialog_textview_msg);

                spinner.setVisibility(View.GONE);
                btn_Neutral.setVisibility(View.VISIBLE);
                btn_Positive.setText(R.string.kapat);
                btn_Negative.setText(R.string.reklam_izle);
                btn_Neutral.setText(R.string.satin_al);
                title.setText(R.string.biletiniz_yok);
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(title, ContextCompat.getDrawable(requireContext(), R.drawable.ic_analytic), null, null, null);
                title.setCompoundDrawablePadding(5);
                // The numbers in %1s%2s%3s are minimum widths, not argument positions, so the
                // three pieces are joined in order and any piece shorter than 1, 2 or 3 characters
                // is left-padded with spaces.
                mesage.setText(String.format(Locale.getDefault(), "%1s%2s%3s", getString(R.string.gunluk_10_bilet_icin), sdf.format(göster_KalanSaat), getString(R.string.daha_bekleyebilir)));

                final AlertDialog dialog = builder.create();
                dialog.show();

                btn_Positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                btn_Negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        // Posts 1 to the activity-scoped ViewModelReward; this fragment shows no
                        // ad itself, and the request is acted on by whatever observes that model.
                        mLiveModel.setmLiveDataAsync(1);
                    }
                });

                btn_Neutral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the purchase screen starts so the dialog does not stay
                        // attached to the window behind it.
                        dialog.dismiss();
                        Intent intent = new Intent(requireContext(), Purchase_Activity.class);
                        ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        requireContext().startActivity(intent, anim.toBundle());
                    }
                });
            }
        }
    }


    /**
     * Binds the panel and picks the first data load. After recreation it uses the restored URL and
     * mode through refreshBulletin; on a first creation it fetches directly when a network is
     * active.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the host activity, so every fragment in that activity shares the same
        // ViewModelReward instance and its counts.
        mLiveModel = new ViewModelProvider(requireActivity()).get(ViewModelReward.class);

        beklemeAlani = view.findViewById(R.id.anaekran_beklemealani);
        mainContainer = view.findViewById(R.id.main_panel_maincontainer);
        mSearchView = view.findViewById(R.id.anaekran_searchview);
        MaterialButton btn_Search = view.findViewById(R.id.main_panel_button_search);
        mRefreshLayout = view.findViewById(R.id.anaekran_swiperefreshlayout);
        mFilterArea = view.findViewById(R.id.main_panel_filterArea);
        recyclerView = view.findViewById(R.id.anaekran_bulten_recyclerview);
        MaterialButton btn_RateUs = view.findViewById(R.id.main_panel_rateUs);
        imb_SanliKupon = view.findViewById(R.id.main_panel_kupon);
        imb_MatchCount = view.findViewById(R.id.main_panel_button_lastMatchCount);
        MaterialButton btn_Purchase = view.findViewById(R.id.main_panel_satinal);
        MaterialButton btn_ManuelAnaliz = view.findViewById(R.id.main_panel_manuelAnaliz);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // First launch: store the default match count selection
        MATCH_COUNT = sharedPreferences.getInt("MATCH_COUNT", -1);
        // -1 is the missing-key sentinel; the stored default 2 is the spinner position later read
        // by showMatchCount.
        if (MATCH_COUNT == -1) {
            editor.putInt("MATCH_COUNT", 2);
            editor.apply();
            MATCH_COUNT = 2;
        }

        // Starts with an empty list so makeKupon has a list to read even before the first
        // response.
        bultenList = new ArrayList<>();
        // A non-null bundle means the fragment was recreated, and its fields must be reloaded
        // before any request uses urlAdresi.
        if (savedInstanceState != null) {
            urlAdresi = savedInstanceState.getString("url");
            adapterType = savedInstanceState.getInt("adaptertype");
            // Goes through refreshBulletin so a recreated fragment without network gets the same
            // toast and stopped refresh spinner as a manual refresh.
            refreshBulletin();
        } else {

            if (isConnectedToNetwork()) {
                getBultenApi(adapterType);
            } else {
                // No request will hide the waiting area in this case, so it is hidden here before
                // the toast.
                beklemeAlani.setVisibility(View.GONE);
                Toast.makeText(getContext(), getString(R.string.internet_baglanti_kontrol), Toast.LENGTH_LONG).show();
            }
        }


        // Mode 2 gets its own colors and hides the coupon and manual analysis buttons, so their
        // click branches in onClick are only reachable in mode 1.
        if (adapterType == 2) {
            mainContainer.setBackgroundColor(getResources().getColor(R.color.colorBasketBackground));
            mFilterArea.setBackgroundColor(getResources().getColor(R.color.colorBasketFilterArea));
            mSearchView.setBackgroundColor(getResources().getColor(R.color.colorBasketBackground));
            imb_SanliKupon.setVisibility(View.GONE);
            btn_ManuelAnaliz.setVisibility(View.GONE);
        }

        // Keeps the search field expanded whenever the view is visible, so showing it via the
        // search button gives an editable box at once.
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Queries are lowercased before filtering; the match rules live in
                // RcAdapterBulten's filter.
                if (rcAdapterBulten != null) {
                    rcAdapterBulten.getFilter().filter(newText.toLowerCase());
                }
                // Returning true marks each text change as handled by this listener.
                return true;
            }
        });
        // Listeners

        btn_Search.setOnClickListener(this);
        imb_SanliKupon.setOnClickListener(this);
        btn_RateUs.setOnClickListener(this);
        btn_ManuelAnaliz.setOnClickListener(this);
        btn_Purchase.setOnClickListener(this);
        imb_MatchCount.setOnClickListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // A pull gesture runs the same path as a restore: network check, adapter detach, then a
        // new fetch.
        mRefreshLayout.setOnRefreshListener(this::refreshBulletin);

    }


    /**
     * Only inflates the layout; all binding happens in onViewCreated once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_oyun, container, false);
        ((ViewGroup) mView.findViewById(R.id.main_panel_maincontainer)).getLayoutTransition().setAnimateParentHierarchy(false);
        return mView;
    }


    /**
     * Creates a new adapter over the given list on every call instead of updating an existing one;
     * the fragment passes itself so row taps reach onItemClicked.
     */
    private void setRecyclerView(List<Model_Bulten> bultenList, int adapterType) {
        rcAdapterBulten = new RcAdapterBulten(bultenList, adapterType, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(rcAdapterBulten);

    }

    /**
     * With a network, the swipe spinner is stopped at once and loading is shown by beklemeAlani
     * from getBultenApi. Without one, only a toast appears and the current list stays on screen.
     */
    private void refreshBulletin() {
        if (isConnectedToNetwork()) {
            mRefreshLayout.setRefreshing(false);
            if (rcAdapterBulten != null) {
                // Detaching the adapter clears the old rows while the new request runs, and
                // nulling the field stops the search listener from filtering a list that is no
                // longer shown.
                recyclerView.setAdapter(null);
                rcAdapterBulten = null;
                getBultenApi(adapterType);
            } else {
                getBultenApi(adapterType);
            }

        } else {
            Toast.makeText(getContext(), getString(R.string.internet_baglanti_kontrol), Toast.LENGTH_LONG).show();
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Counts any active network as connected; a non-null active network says nothing about whether
     * the server can be reached.
     */
    private boolean isConnectedToNetwork() {
        if (getContext() != null) {
            cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * Dispatches on the view id; each id matches at most one branch, so only one action runs per
     * click.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.main_panel_kupon) {
            makeKupon();
        }

        if (v.getId() == R.id.main_panel_manuelAnaliz) {
            Intent intent = new Intent(getContext(), Manuel_Analiz_Activity.class);
            ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent, anim.toBundle());
        }

        if (v.getId() == R.id.main_panel_rateUs) {

            Uri adres = null;

            if (getActivity() != null) {
                // Builds a market: URI for this app's package so a store app on the device can
                // open its listing.
                adres = Uri.parse("market://details?id=" + getActivity().getPackageName());
            }

            Intent gotoMarket = new Intent(Intent.ACTION_VIEW, adres);

            // These flags keep the store screen out of this app's back stack and let it open in a
            // separate task.
            gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            gotoMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            try {
                startActivity(gotoMarket);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles market: URIs; the same package id is then
                // opened as a web page through the browser.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
        }

        if (v.getId() == R.id.main_panel_satinal) {
            Intent intent = new Intent(getContext(), Purchase_Activity.class);
            ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent, anim.toBundle());
        }

        if (v.getId() == R.id.main_panel_button_search) {
            // The search button only toggles visibility; the typed query and current filter stay
            // in place.
            if (mSearchView.getVisibility() == View.GONE) {
                mSearchView.setVisibility(View.VISIBLE);
            } else {
                mSearchView.setVisibility(View.GONE);
            }
        }

        if (v.getId() == R.id.main_panel_button_lastMatchCount) {
            showMatchCount();

        }

    }

    /**
     * Non-subscribers get a dialog that leads to the purchase screen. Subscribers get a random
     * sample of at most 50 matches from the current list, sent to KuponActivity.
     */
    private void makeKupon() {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean abonelik = sharedPreferences.getBoolean("ABONELIKMEVCUT", false);

        // Only ABONELIKMEVCUT is checked; the KREDI_SAYAC credits used by onItemClicked do not
        // unlock coupons.
        if (!abonelik) {

            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            View mView = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
            builder.setView(mView);
            builder.setCancelable(false);

            Spinner spinner = mView.findViewById(R.id.customdialog_Spinner);
            MaterialButton btn_Negative = mView.findViewById(R.id.customdialog_button_negative);
            MaterialButton btn_Positive = mView.findViewById(R.id.customdialog_button_positive);
            TextView title = mView.findViewById(R.id.customdialog_textview_title);
            TextView mesage = mView.findViewById(R.id.customdialog_textview_msg);
            spinner.setVisibility(View.GONE);
            title.setText(getString(R.string.abonelik_yok));
            mesage.setText(getString(R.string.deneme_abonelik_uyarisi));
            btn_Positive.setText(getString(R.string.aboneligi_yonet));
            btn_Negative.setText(getString(R.string.kapat));

            final AlertDialog dialog = builder.create();
            dialog.show();

            btn_Positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext(), Purchase_Activity.class);
                    ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent, anim.toBundle());
                }
            });

            btn_Negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else {
            List<Model_Bulten> matchList = new ArrayList<>();
            // Above 50 matches, a shuffled copy is cut to its first 50, so the adapter's list
            // order is left alone. Example: 120 matches give 50 random ones; exactly 50 or fewer
            // are all taken.
            if (bultenList.size() > 50) {
                List<Model_Bulten> copyBultenList = new ArrayList<>(bultenList);
                Collections.shuffle(copyBultenList);
                for (int i = 0; i < 50; i++) {
                    matchList.add(copyBultenList.get(i));
                }
            } else {
                matchList.addAll(bultenList);
            }

            // The second shuffle is the only shuffle for lists of 50 or fewer, so every path hands
            // over a randomly ordered list; an empty bultenList, e.g. while loading, sends an
            // empty list.
            Collections.shuffle(matchList);
            Intent intent = new Intent(getContext(), KuponActivity.class);
            // The cast works because ArrayList is Serializable; each Model_Bulten in it must be
            // serializable too for the extra to be written.
            intent.putExtra("BULTENLIST", (Serializable) matchList);
            ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            startActivity(intent, anim.toBundle());

        }


    }

    /**
     * Lets the user pick a match count from 3 to 10 and saves the chosen spinner position, not the
     * number, under MATCH_COUNT.
     */
    private void showMatchCount() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity().getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Falls back to position 2 if the key is missing, which matches what onViewCreated stores
        // on first launch.
        MATCH_COUNT = sharedPreferences.getInt("MATCH_COUNT", 2);


        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View mView = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
        builder.setView(mView);

        Spinner spinner = mView.findViewById(R.id.customdialog_Spinner);
        MaterialButton btn_Negatif = mView.findViewById(R.id.customdialog_button_negative);
        MaterialButton btn_Pozitif = mView.findViewById(R.id.customdialog_button_positive);
        TextView textViewTitle = mView.findViewById(R.id.customdialog_textview_title);
        TextView textViewMsg = mView.findViewById(R.id.customdialog_textview_msg);

        textViewTitle.setText(R.string.mac_sayisi);
        textViewMsg.setText(R.string.mac_sayisi_seciniz);

        // Positions map to counts as count = position + 3, so the default position 2 shows 5 and a
        // stored 4 shows 7.
        List<Integer> itemArray = new ArrayList<>();
        itemArray.add(3);
        itemArray.add(4);
        itemArray.add(5);
        itemArray.add(6);
        itemArray.add(7);
        itemArray.add(8);
        itemArray.add(9);
        itemArray.add(10);
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, itemArray);
        spinner.setAdapter(arrayAdapter);
        // MATCH_COUNT holds the selected spinner position, not the count itself
        spinner.setSelection(MATCH_COUNT);

        // No setCancelable(false) here, so back or an outside tap closes the dialog without
        // saving, just like the negative button.
        final AlertDialog dialog = builder.create();
        dialog.show();
        btn_Pozitif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor was created before the dialog opened; it is applied here so only the
                // positive button writes the preference.
                editor.putInt("MATCH_COUNT", spinner.getSelectedItemPosition());
                editor.apply();
                // Updates the field as well, so later reads in this fragment see the choice
                // without reading preferences again.
                MATCH_COUNT = spinner.getSelectedItemPosition();
                dialog.dismiss();

            }
        });

        btn_Negatif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }


    /**
     * Shows the waiting area and queues one GET to urlAdresi; only modes 1 and 2 have a branch.
     * Each success handler parses into a fresh bultenList, then builds the adapter and reports the
     * count to the ViewModel.
     */
    private void getBultenApi(int enumAdapterType) {

        beklemeAlani.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
        String url = "";

        if (enumAdapterType == 1) {
            url = urlAdresi;
            // Replaced before the request goes out so a refresh does not add new rows on top of
            // the previous fetch.
            bultenList = new ArrayList<>();
            MySingletonVolley.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    beklemeAlani.setVisibility(View.GONE);

                    // A missing or false isSuccess skips parsing, so the list stays empty and the
                    // empty-list dialog below opens.
                    if (response.optBoolean("isSuccess", false)) {
                        try {
                            // A missing data or spg key throws here, and the catch leaves the list
                            // empty.
                            JSONArray spgArray = response.getJSONObject("data").getJSONArray("spg");

                            for (int i = 0; i < spgArray.length(); i++) {
                                JSONArray eventGroup = spgArray.getJSONObject(i).getJSONArray("eventGroup");
                                for (int j = 0; j < eventGroup.length(); j++) {
                                    JSONArray eventResponse = eventGroup.getJSONObject(j).getJSONArray("eventResponse");
                                    for (int k = 0; k < eventResponse.length(); k++) {
                                        JSONObject object = eventResponse.getJSONObject(k);

                                        Model_Bulten model_bulten = new Model_Bulten();
                                        model_bulten.setMatchName(object.optString("en"));
                                        String cn = object.optString("cn");
                                        String cnid = object.optString("cnid");
                                        // Combines the two fields as "cn (cnid)", e.g. cn "A" and
                                        // cnid "7" give "A (7)".
                                        String lig = String.format(Locale.getDefault(), "%s (%s)", cn, cnid);
                                        model_bulten.setLig(lig);
                                        String eid = object.optString("eid");
                                        model_bulten.setKod(eid);
                                        String esd = object.optString("edh");
                                        model_bulten.setSaat(esd);
                                        // A missing mb value is stored as the string "0"; the
                                        // other optString calls give an empty string for missing
                                        // keys.
                                        String matchBulletinCount = object.optString("mb", "0");
                                        model_bulten.setMbs(matchBulletinCount);
                                        // The analysis URL ends with the event id eid, the same
                                        // value stored by setKod.
                                        String url = "https://statistics.iddaa.com/soccer/form/1/" + object.optString("eid");
                                        model_bulten.setAnalizUrl(url);
                                        // ed is read as seconds and multiplied by 1000 to get the
                                        // milliseconds Date expects; a missing ed gives 0.
                                        long time = object.optLong("ed");
                                        String yeniTarih2 = sdf.format(new Date(time * 1000));
                                        model_bulten.setTarih(yeniTarih2);

                                        // getJSONArray throws when m is absent, which ends the
                                        // whole parse at this event; models added before it are
                                        // kept and displayed.
                                        JSONArray marketArray = object.getJSONArray("m");
                                        for (int l = 0; l < marketArray.length(); l++) {
                                            JSONArray outComeArray = marketArray.getJSONObject(l).getJSONArray("o");
                                            for (int m = 0; m < outComeArray.length(); m++) {
                                                JSONObject o = outComeArray.getJSONObject(m);
                                                // Only the first two markets are read. Market 0
                                                // fills setMs1, setMs0 and setMs2 from outcomes 0, 1
                                                // and 2, and market 1 fills setAlt and setUst from
                                                // outcomes 0 and 1. Later markets and outcomes are
                                                // skipped.
                                                if (l == 0) {
                                                    if (m == 0) {
                                                        String sodd = o.optString("sodd");
                                                        model_bulten.setMs1(sodd);
                                                    }
                                                    if (m == 1) {
                                                        String sodd2 = o.optString("sodd");
                                                        model_bulten.setMs0(sodd2);
                                                    }
                                                    if (m == 2) {
                                                        String sodd3 = o.optString("sodd");
                                                        model_bulten.setMs2(sodd3);
                                                    }
                                                }
                                                if (l == 1) {
                                                    if (m == 0) {
                                                        String sodd = o.optString("sodd");
                                                        model_bulten.setAlt(sodd);
                                                    }
                                                    if (m == 1) {
                                                        String sodd2 = o.optString("sodd");
                                                        model_bulten.setUst(sodd2);
                                                    }
                                                }
                                            }
                                        }

                                        // The first eprt entry's acr becomes the home name and the
                                        // second the away name; further entries are ignored.
                                        JSONArray takimlar = object.getJSONArray("eprt");
                                        for (int t = 0; t < takimlar.length(); t++) {
                                            JSONObject takim = takimlar.getJSONObject(t);
                                            if (t == 0) {
                                                model_bulten.setHomeName(takim.optString("acr"));
                                            }
                                            if (t == 1) {
                                                model_bulten.setAwayName(takim.optString("acr"));
                                            }
                                        }

                                        bultenList.add(model_bulten);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // The response can arrive after the fragment is detached, when
                    // setRecyclerView's requireContext would throw; the check skips display and
                    // the count in that case.
                    if (isAdded()) {
                        setRecyclerView(bultenList, enumAdapterType);
                        // Reports the football count to the shared ViewModel; basketball uses its
                        // own setter in the other branch.
                        mLiveModel.setmFootballGamesCount(bultenList.size());
                        if (bultenList.size() == 0) {
                            showBultenIsEmpty(enumAdapterType);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    beklemeAlani.setVisibility(View.GONE);
                    // Guards getString and requireActivity, which need an attached fragment, when
                    // the error arrives late.
                    if (isAdded()) {
                        Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Allows 20000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingletonVolley.getInstance(requireActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        }

        // Mode 2 follows the same structure as mode 1 but reads only two outcomes from the first
        // market and fills placeholders for the rest.
        if (enumAdapterType == 2) {

            url = urlAdresi;
            bultenList = new ArrayList<>();
            MySingletonVolley.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    beklemeAlani.setVisibility(View.GONE);

                    if (response.optBoolean("isSuccess", false)) {
                        try {
                            JSONArray spgArray = response.getJSONObject("data").getJSONArray("spg");

                            for (int i = 0; i < spgArray.length(); i++) {
                                JSONArray eventGroup = spgArray.getJSONObject(i).getJSONArray("eventGroup");
                                for (int j = 0; j < eventGroup.length(); j++) {
                                    JSONArray eventResponse = eventGroup.getJSONObject(j).getJSONArray("eventResponse");
                                    for (int k = 0; k < eventResponse.length(); k++) {
                                        JSONObject object = eventResponse.getJSONObject(k);

                                        Model_Bulten model_bulten = new Model_Bulten();
                                        model_bulten.setMatchName(object.optString("en"));
                                        String cn = object.optString("cn");
                                        String cnid = object.optString("cnid");
                                        String lig = String.format(Locale.getDefault(), "%s (%s)", cn, cnid);
                                        model_bulten.setLig(lig);
                                        String eid = object.optString("eid");
                                        model_bulten.setKod(eid);
                                        String esd = object.optString("edh");
                                        model_bulten.setSaat(esd);
                                        String matchBulletinCount = object.optString("mb", "0");
                                        model_bulten.setMbs(matchBulletinCount);
                                        // Same eid-based analysis URL pattern as mode 1, under the
                                        // basketball path segment.
                                        String url = "https://statistics.iddaa.com/basketball/form/1/" + object.optString("eid");
                                        model_bulten.setAnalizUrl(url);
                                        long time = object.optLong("ed");
                                        String yeniTarih2 = sdf.format(new Date(time * 1000));
                                        model_bulten.setTarih(yeniTarih2);

                                        JSONArray marketArray = object.getJSONArray("m");
                                        for (int l = 0; l < marketArray.length(); l++) {
                                            JSONArray outComeArray = marketArray.getJSONObject(l).getJSONArray("o");
                                            for (int m = 0; m < outComeArray.length(); m++) {
                                                JSONObject o = outComeArray.getJSONObject(m);
                                                if (l == 0) {
                                                    if (m == 0) {
                                                        String sodd = o.optString("sodd");
                                                        model_bulten.setMs1(sodd);
                                                    }
                                                    if (m == 1) {
                                                        String sodd2 = o.optString("sodd");
                                                        // In this mode the second outcome of market 0 goes
                                                        // to setMs2, not setMs0.
                                                        model_bulten.setMs2(sodd2);
                                                    }
                                                }
                                                // These dashes are written on every outcome of every
                                                // market, so they are set whenever at least one
                                                // outcome exists; an event with no outcomes keeps
                                                // Model_Bulten's own defaults.
                                                model_bulten.setAlt("-");
                                                model_bulten.setUst("-");
                                                model_bulten.setMs0("-");
                                            }
                                        }

                                        JSONArray takimlar = object.getJSONArray("eprt");
                                        for (int t = 0; t < takimlar.length(); t++) {
                                            JSONObject takim = takimlar.getJSONObject(t);
                                            if (t == 0) {
                                                model_bulten.setHomeName(takim.optString("acr"));
                                            }
                                            if (t == 1) {
                                                model_bulten.setAwayName(takim.optString("acr"));
                                            }
                                        }

                                        bultenList.add(model_bulten);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    if (isAdded()) {
                        setRecyclerView(bultenList, enumAdapterType);
                        // Reports the basketball count through its own ViewModel setter, separate
                        // from the football count.
                        mLiveModel.setmBasketGamesCount(bultenList.size());
                        if (bultenList.size() == 0) {
                            showBultenIsEmpty(enumAdapterType);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    beklemeAlani.setVisibility(View.GONE);
                    if (isAdded()) {
                        Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.biseyler_tersgitti), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MySingletonVolley.getInstance(requireActivity().getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        }

    }


    /**
     * Tells the user no matches are left for the given mode and offers the manual analysis screen;
     * aid 1 or 2 picks the title, any other value keeps the layout's title.
     */
    private void showBultenIsEmpty(int aid) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            View mView = getLayoutInflater().inflate(R.layout.layout_customdialog, null);
            builder.setView(mView);
            // Not cancelable, so only Ac (manual analysis) or Kapat closes it.
            builder.setCancelable(false);

            Spinner spinner = mView.findViewById(R.id.customdialog_Spinner);
            MaterialButton btn_Negative = mView.findViewById(R.id.customdialog_button_negative);
            MaterialButton btn_Positive = mView.findViewById(R.id.customdialog_button_positive);
            TextView title = mView.findViewById(R.id.customdialog_textview_title);
            TextView mesage = mView.findViewById(R.id.customdialog_textview_msg);

            spinner.setVisibility(View.GONE);
            btn_Positive.setText(R.string.ac);
            btn_Negative.setText(R.string.kapat);

            if (aid == 1) {
                title.setText(getString(R.string.futbol));
            } else if (aid == 2) {
                title.setText(getString(R.string.basketbol));
            }

            mesage.setText(R.string.mac_kalmadi);

            final AlertDialog dialog = builder.create();
            dialog.show();

            btn_Positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(requireActivity(), Manuel_Analiz_Activity.class);
                    ActivityOptions anim = ActivityOptions.makeCustomAnimation(requireContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    startActivity(intent, anim.toBundle());
                }
            });

            btn_Negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.biseyler_tersgitti), Toast.LENGTH_LONG).show();
        }

    }

}
