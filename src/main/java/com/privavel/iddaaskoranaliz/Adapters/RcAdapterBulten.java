/*
 * Shows fixture entries in a RecyclerView using a row layout picked by a type number given at
 * construction. Each row shows the time, competition, MBS value, match name and five rates.
 * Tapping a row reports the item and its current adapter position to the listener passed in.
 * Filtering works on a snapshot of the list taken the first time getFilter is called.
 * performFiltering matches the lower-cased query against names, competition and rates, and
 * publishResults clears and refills the same list object the adapter was built with, so the
 * caller's list changes in place.
 */
package com.privavel.iddaaskoranaliz.Adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RcAdapterBulten extends RecyclerView.Adapter<RcAdapterBulten.ViewHolder> implements Filterable {
    private RcOnClickListener rcOnClickListener;
    private List<BultenModel> bultenList;
    /**
     * A value of 1 selects bulten_satirlar and 2 selects bulten_basket_satirlar; any other value
     * falls back to bulten_satirlar.
     */
    private final int adapterType;
    private Filter filter;
    /**
     * Formats event times as day.month.year hour:minute in the device's default locale and time
     * zone; one instance is shared by every row this adapter binds.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
    public interface RcOnClickListener{
        void onItemClicked(BultenModel _bultenModel, int _position);
    }

    public RcAdapterBulten(List<BultenModel> _bultenList, int _type, RcOnClickListener _rcOnClickListener) {
        this.bultenList = _bultenList;
        this.adapterType = _type;
        this.rcOnClickListener = _rcOnClickListener;
    }

    @Override
    public RcAdapterBulten.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(adapterType == 1)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulten_satirlar, parent, false);
        else if(adapterType ==2)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulten_basket_satirlar, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulten_satirlar, parent, false);
        return new RcAdapterBulten.ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RcAdapterBulten.ViewHolder holder, int position) {
        // position indexes bultenList as it stands now, which publishResults may have narrowed to
        // the matching items.
        final BultenModel _bm = bultenList.get(position);    //orjinal liste
        // The event date is read as seconds and scaled to the milliseconds Date expects; the L
        // suffix keeps the product long, so 3,000,000 seconds gives 3,000,000,000 ms without int
        // overflow.
        holder.textView_saat.setText(simpleDateFormat.format(new Date(_bm.getEventDate() * 1000L)));
        String competition;
        // Without competition details, the row falls back to the numeric id, so id 42 shows as
        // "42".
        if (_bm.getCompetition() != null)
            competition = String.format("%1s (%2s)", _bm.getCompetition().getcLongName(), _bm.getCompetition().getcShortName());
        else
            competition = String.valueOf(_bm.getCompetitionId());
        holder.textView_lig.setText(competition);

        holder.textView_mbs.setText(String.format(Locale.getDefault(),"%1s: %2s", holder.itemView.getResources().getString(R.string.mbs), _bm.getMbc()));
        String homeName = _bm.getHomeName();
        String matchName = String.format("%1s - %2s", homeName, _bm.getAwayName());
        holder.textView_matchName.setText(matchName);
        // Locale.ENGLISH keeps a dot as the decimal mark on any device; the label and the rate go
        // on separate lines, e.g. the label, a newline, then "1.85".
        holder.textView_ms1.setText(String.format(Locale.ENGLISH,"%s\n%.2f", holder.itemView.getContext().getString(R.string.ms1), _bm.getMsSonuc1()));
        holder.textView_ms0.setText(String.format(Locale.ENGLISH,"%s\n%.2f", holder.itemView.getContext().getResources().getString(R.string.ms0), _bm.getMsSonuc0()));
        holder.textView_ms2.setText(String.format(Locale.ENGLISH,"%s\n%.2f", holder.itemView.getResources().getString(R.string.ms2), _bm.getMsSonuc2()));
        holder.textView_ust.setText(String.format(Locale.ENGLISH,"%s\n%.2f", holder.itemView.getResources().getString(R.string.ust_25), _bm.getMsUstOran()));
        holder.textView_alt.setText(String.format(Locale.ENGLISH,"%s\n%.2f", holder.itemView.getResources().getString(R.string.alt_25), _bm.getMsAltOran()));

        // A new listener is set on each bind and replaces the one from the row's previous item.
        // The position is read at click time, so it reflects any moves since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rcOnClickListener.onItemClicked(_bm,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bultenList.size();
    }

    @Override
    public Filter getFilter() {
        // The filter is built once, and its snapshot of bultenList is taken here, so items added
        // to the list later never appear in filter results.
        if (filter == null)
            filter = new AppFilter<>(this.bultenList);

        return filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView_lig;
        private final TextView textView_mbs;
        private final TextView textView_saat;
        private final TextView textView_matchName;
        private final TextView textView_ms1;
        private final TextView textView_ms0;
        private final TextView textView_ms2;
        private final TextView textView_ust;
        private final TextView textView_alt;

        public ViewHolder(View v) {
            super(v);

            textView_lig = v.findViewById(R.id.bulten_satirlar_textview_LIG);
            textView_mbs = v.findViewById(R.id.bulten_satirlar_textview_MBS);
            textView_saat = v.findViewById(R.id.bulten_satirlar_textview_saat);
            textView_matchName = v.findViewById(R.id.bulten_satirlar_textview_matchname);
            textView_ms1 = v.findViewById(R.id.bulten_satirlar_textview_MS1);
            textView_ms0 = v.findViewById(R.id.bulten_satirlar_textview_MS0);
            textView_ms2 = v.findViewById(R.id.bulten_satirlar_textview_MS2);
            textView_ust = v.findViewById(R.id.bulten_satirlar_textview_25UST);
            textView_alt = v.findViewById(R.id.bulten_satirlar_textview_25ALT);
        }
    }

    private class AppFilter<T> extends Filter {

        /**
         * Copy of the list as it stood when the filter was built; every query is matched against
         * it, so narrowing and then clearing the query brings back the full snapshot.
         */
        private final ArrayList<BultenModel> sourceObjects;

        public AppFilter(List<BultenModel> objects) {
            sourceObjects = new ArrayList<>();
            synchronized (this) {
                sourceObjects.addAll(objects);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            // Both sides are lower-cased, so matching ignores case: "HOME" becomes "home" and
            // matches a home name "Home FC".
            String filterSeq = chars.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (filterSeq != null && filterSeq.length() > 0) {
                ArrayList<BultenModel> filter = new ArrayList<>();
                for (BultenModel object : sourceObjects) {
                    String competition;
                    // Only the long competition name is searched, not the short one shown in
                    // brackets on the row.
                    if (object.getCompetition() != null)
                        competition = object.getCompetition().getcLongName();
                    else
                        competition = String.valueOf(object.getCompetitionId());

                    // An item is kept if any one field contains the query. Rates are compared in
                    // their String.valueOf form, so the query "1.8" matches rates 1.8 and 1.85.
                    if (object.getHomeName().toLowerCase().contains(filterSeq) ||
                            object.getAwayName().toLowerCase().contains(filterSeq) ||
                            competition.toLowerCase().contains(filterSeq) ||
                            String.valueOf(object.getMsSonuc0()).toLowerCase().contains(filterSeq) ||
                            String.valueOf(object.getMsSonuc1()).toLowerCase().contains(filterSeq) ||
                            String.valueOf(object.getMsSonuc2()).toLowerCase().contains(filterSeq) ||
                            String.valueOf(object.getMsUstOran()).toLowerCase().contains(filterSeq) ||
                            String.valueOf(object.getMsAltOran()).toLowerCase().contains(filterSeq)
                    )
                        filter.add(object);
                }
                // count and values are read together by publishResults through the framework's
                // FilterResults.
                result.count = filter.size();
                result.values = filter;
            } else {
                // add all objects
                synchronized (this) {
                    // An empty query returns the snapshot list itself, not a copy; publishResults
                    // then copies its items into bultenList.
                    result.values = sourceObjects;
                    result.count = sourceObjects.size();
                }
            }
            return result;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence chars, FilterResults results) {
            // NOTE: this function is *always* called from the UI thread.
            ArrayList<BultenModel> filtered = (ArrayList<BultenModel>) results.values;
            // bultenList is the same object the caller passed in, so clearing and refilling it
            // changes the caller's list as well.
            bultenList.clear();
            if (filtered != null) {
                for (BultenModel object : filtered)
                    bultenList.add(object);
                // The whole list is redrawn because the filter gives no per-item change
                // information.
                notifyDataSetChanged();
            }
        }
    }
}
