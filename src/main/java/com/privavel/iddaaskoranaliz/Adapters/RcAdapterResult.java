/*
 * Binds match results into RecyclerView rows showing both team names, the full-time and half-time
 * scores, a status text and a status icon. The status text comes from a short status code mapped
 * to string resources, or from the date string when no code is given. The icon is chosen
 * separately from an integer settlement code, which for some codes also rewrites the score or
 * status text. A lazily built filter matches team names against a snapshot of the list and refills
 * the adapter's list in place.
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
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.iddaaskoranaliz.Models.ResultModel;
import com.privavel.iddaaskoranaliz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RcAdapterResult extends RecyclerView.Adapter<RcAdapterResult.ViewHolder> implements Filterable {
    private List<ResultModel> resultList;
    private Filter filter;

    public RcAdapterResult(List<ResultModel> _resultList) {
        this.resultList = _resultList;
    }

    @Override
    public Filter getFilter() {
        // The snapshot of resultList is taken on this first call, so items added afterwards are
        // not searched by the filter.
        if (filter == null)
            filter = new AppFilter<>(this.resultList);

        return filter;
    }

    @Override
    public RcAdapterResult.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.results_adapter_rows, parent, false);
        return new RcAdapterResult.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RcAdapterResult.ViewHolder holder, int position) {
        final ResultModel resultModel = resultList.get(position);
        holder.textView_home.setText(resultModel.getHomeTeam());
        holder.textView_away.setText(resultModel.getAwayTeam());
        // Goals are formatted with no decimals, so 2.0 and 1.0 show as "2 - 1"; the $ indices tie
        // each value to its place.
        holder.textView_result.setText(String.format(Locale.getDefault(), "%1$.0f - %2$.0f", resultModel.getHomeMacSonuAttigiGol(), resultModel.getAwayMacSonuAttigiGol()));
        // Shows the short half-time label followed by the first-half goals, e.g. the label then
        // "1-0".
        holder.textView_halftime.setText(String.format(Locale.getDefault(), "%1$s %2$.0f-%3$.0f", holder.itemView.getResources().getString(R.string.halftimeshort), resultModel.getHomeIlkYariAttigiGol(), resultModel.getAwayIlkYariAttigiGol()));

        String statusDisplay;
        // The assignment inside the condition reads the status once; a null or empty status falls
        // through to the date string.
        if((statusDisplay=resultModel.getStatusDisplay())!=null && !statusDisplay.isEmpty()) {
            // Upper-casing with Locale.ROOT keeps the mapping the same on every device locale.
            // "ht" matches the HT case, while an unlisted code such as "abc" is shown as received.
            switch (statusDisplay.toUpperCase(Locale.ROOT)) {
                // İY and HT both map to the same string resource.
                case "İY":
                case "HT":
                    holder.textView_durum.setText(R.string.ilkyari);
                    break;
                case "UZ":
                    holder.textView_durum.setText(R.string.uzatmasonucu);
                    break;
                case "MS":
                    holder.textView_durum.setText(R.string.macsonucu);
                    break;
                case "PEN":
                    holder.textView_durum.setText(R.string.penaltisonucu);
                    break;
                // İPT and ERT share one string resource.
                case "İPT":
                case "ERT":
                    holder.textView_durum.setText(R.string.ertelendi);
                    break;
                default:
                    holder.textView_durum.setText(statusDisplay);
                    break;
            }
        }
        else
            holder.textView_durum.setText(resultModel.getTarihString());

        // status icon depends on the settlement code
        switch (resultModel.getSonuclanma()) {
            // Every branch sets a start icon, so a recycled row never keeps the previous item's
            // icon. Code 24 shares its icon with the default branch, but only the default branch
            // also replaces a 0-0 score.
            case 24:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.outline_highlight_off_24, null),
                        null,
                        null,
                        null);
                break;
            case 4:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.outline_incomplete_circle_24, null),
                        null,
                        null,
                        null);
                break;
            case 7:
            // Codes 7, 3 and 2 share the filled circle icon.
            case 3:
            case 2:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.filled_circle_24, null),
                        null,
                        null,
                        null);
                break;
            case 12:
            // Codes 12, 10, 5 and 6 share the check circle icon.
            case 10:
            case 5:
            case 6:
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.outline_check_circle_24, null),
                        null,
                        null,
                        null);
                break;
            case 1: //maç başlamadı
                // With no status text, the date string is set again here before the clock icon is
                // applied.
                if ((resultModel.getStatusDisplay() == null || resultModel.getStatusDisplay().isEmpty()))
                    holder.textView_durum.setText(String.format(Locale.getDefault(), "%1s", resultModel.getTarihString()));

                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.outline_access_time_12, null),
                        null,
                        null,
                        null);
                break;
            default:
                // For any unlisted code, such as 9, a 0-0 full-time score shows as "..." instead
                // of "0 - 0"; the comparison is exact, so any nonzero goal value keeps the
                // formatted score.
                if (resultModel.getHomeMacSonuAttigiGol() == 0 && resultModel.getAwayMacSonuAttigiGol() == 0)
                    holder.textView_result.setText("...");

                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(holder.textView_durum,
                        ResourcesCompat.getDrawable(holder.itemView.getResources(), R.drawable.outline_highlight_off_24, null),
                        null,
                        null,
                        null);
            break;
        }
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    private class AppFilter<T> extends Filter {

        /**
         * Copy of the list taken when the filter was built; every query is matched against it, not
         * against the current resultList.
         */
        private final ArrayList<ResultModel> sourceObjects;

        public AppFilter(List<ResultModel> objects) {
            sourceObjects = new ArrayList<>();
            synchronized (this) {
                sourceObjects.addAll(objects);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            String filterSeq = chars.toString().toLowerCase();
            FilterResults result = new FilterResults();
            // Only the home and away team names are searched. An empty query returns the whole
            // snapshot, so clearing the search restores every item.
            if (!filterSeq.isEmpty()) {
                ArrayList<ResultModel> filter = new ArrayList<>();
                for (ResultModel object : sourceObjects) {
                    // Matching ignores case: the query "city" keeps a row whose away team is
                    // "North City".
                    if (object.getHomeTeam().toLowerCase().contains(filterSeq) ||
                            object.getAwayTeam().toLowerCase().contains(filterSeq))
                        filter.add(object);
                }
                result.count = filter.size();
                result.values = filter;
            } else {
                // add all objects
                synchronized (this) {
                    // The snapshot itself is returned, not a copy; publishResults copies its items
                    // into resultList.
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
            ArrayList<ResultModel> filtered = (ArrayList<ResultModel>) results.values;
            // resultList is the caller's list object, so clearing and refilling it changes the
            // caller's list as well; rows are then redrawn all at once.
            resultList.clear();

            int count = filtered.size();
            for (int i = 0; i < count; i++) {
                ResultModel filteredObject = filtered.get(i);
                resultList.add(filteredObject);
            }
            notifyDataSetChanged();
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView_home;
        private final TextView textView_result;
        private final TextView textView_away;
        private final TextView textView_durum;
        private final TextView textView_halftime;

        public ViewHolder(View v) {
            super(v);

            textView_home = v.findViewById(R.id.results_adapter_homename);
            textView_result = v.findViewById(R.id.results_adapter_result);
            textView_away = v.findViewById(R.id.results_adapter_awayname);
            textView_durum = v.findViewById(R.id.results_adapter_durum);
            textView_halftime = v.findViewById(R.id.results_adapter_halftime);
        }
    }
}
