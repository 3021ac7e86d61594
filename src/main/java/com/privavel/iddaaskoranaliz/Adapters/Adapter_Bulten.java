/*
 * Binds bulletin rows to a list and filters them by a text query. getView inflates one of two row
 * layouts, chosen by adapterType, and keeps the looked-up TextViews in a ViewHolder stored as the
 * row's tag. It then writes the model's tarih, lig, mbs, match name and labeled odds into those
 * views. getFilter lazily builds an AppFilter that holds a copy of the rows. Each filter result
 * replaces the adapter's contents through clear() and add().
 */
package com.privavel.iddaaskoranaliz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.Models.Model_Bulten;
import com.privavel.iddaaskoranaliz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Adapter_Bulten extends ArrayAdapter<Model_Bulten>
{
    private final Context context;
    /**
     * This is the same list handed to ArrayAdapter, so clear() and add() in publishResults change
     * it as well. It must therefore be a mutable list, such as an ArrayList.
     */
    private final List<Model_Bulten> bultenList;
    private Filter filter;
    /**
     * Expected to be 1 or 2, which selects the football or basket row layout in getView. These
     * match the raw values of OyunTipi.
     */
    private final int adapterType;
    private OnClickAnalizListener onClickAnalizListener;
    public interface OnClickAnalizListener
    {
        void onAnalizButtonClicked(Model_Bulten model, int position);
    }
    public Adapter_Bulten(Context context, List<Model_Bulten> objects, int adapterType, OnClickAnalizListener onClickAnalizListener)
    {
        super(context, 0, objects);
        this.context = context;
        this.bultenList = objects;
        this.adapterType = adapterType;
        this.onClickAnalizListener = onClickAnalizListener;

    }

    /**
     * Holds the row's views so findViewById runs once per inflated row instead of on every bind.
     * The same ids are looked up for both layouts, so each layout has to define all of them.
     */
    public static class ViewHolder
    {
        private TextView textView_saat;
        private TextView textView_matchName;
        private TextView textView_ms1;
        private TextView textView_ms0;
        private TextView textView_ms2;
        private TextView textView_ust;
        private TextView textView_alt;
        private TextView textView_lig;
        private TextView textView_mbs;
        private MaterialButton buttonAnaliz;

        public ViewHolder(View view)
        {

            textView_lig = view.findViewById(R.id.bulten_satirlar_textview_LIG);
            textView_mbs = view.findViewById(R.id.bulten_satirlar_textview_MBS);
            textView_saat = view.findViewById(R.id.bulten_satirlar_textview_saat);
            textView_matchName = view.findViewById(R.id.bulten_satirlar_textview_matchname);
            textView_ms1 = view.findViewById(R.id.bulten_satirlar_textview_MS1);
            textView_ms0 = view.findViewById(R.id.bulten_satirlar_textview_MS0);
            textView_ms2 = view.findViewById(R.id.bulten_satirlar_textview_MS2);
            textView_ust = view.findViewById(R.id.bulten_satirlar_textview_25UST);
            textView_alt = view.findViewById(R.id.bulten_satirlar_textview_25ALT);

        }
    }

    @Override
    public Filter getFilter()
    {
        // The filter is created on first use, and its constructor copies the rows present at that
        // moment. Rows added to the adapter later are not part of the filter's source.
        if (filter == null)
        {
            filter = new AppFilter<>(bultenList);
        }
        return filter;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent)
    {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = null;
        if (view == null)
        {
            // adapterType is final, so every row of one adapter uses the same layout. A recycled
            // view's tag therefore always holds a ViewHolder that fits it.
            if (adapterType == 1)
            {
                view = layoutInflater.inflate(R.layout.bulten_satirlar, parent, false);
            }
            if (adapterType == 2)
            {
                view = layoutInflater.inflate(R.layout.bulten_basket_satirlar, parent, false);
            }
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) view.getTag();
        }
        // getItem reads the adapter's current contents, so after filtering a position refers to
        // the filtered rows, not the original order.
        Model_Bulten model_bulten = getItem(position);
        if (model_bulten != null)
        {

            viewHolder.textView_saat.setText(model_bulten.getTarih());
            viewHolder.textView_lig.setText(model_bulten.getLig());
            // In "%1s" and "%2s" the digits are minimum widths, not argument indexes, so the two
            // arguments are used in order. An mbs of "3" gives the mbs label, a colon, a space and
            // then 3.
            viewHolder.textView_mbs.setText(String.format(Locale.getDefault(),"%1s: %2s",context.getResources().getString(R.string.mbs),model_bulten.getMbs()));
            viewHolder.textView_matchName.setText(model_bulten.getMatchName());
            // Each odds cell shows its label on the first line and the value on the second. For
            // example, an ms1 of "1.85" shows the ms1 label with 1.85 below it.
            viewHolder.textView_ms1.setText(context.getResources().getString(R.string.ms1)+"\n"+model_bulten.getMs1());
            viewHolder.textView_ms0.setText(context.getResources().getString(R.string.ms0)+"\n"+model_bulten.getMs0());
            viewHolder.textView_ms2.setText(context.getResources().getString(R.string.ms2)+"\n"+model_bulten.getMs2());
            viewHolder.textView_ust.setText(context.getResources().getString(R.string.ust_25)+"\n"+model_bulten.getUst());
            viewHolder.textView_alt.setText(context.getResources().getString(R.string.alt_25)+"\n"+model_bulten.getAlt());

        }
        return view;
    }

    private class AppFilter<T> extends Filter
    {
        private final ArrayList<Model_Bulten> sourceObjects;

        public AppFilter(List<Model_Bulten> objects)
        {
            // A copy is needed because publishResults clears the list behind the adapter. Without
            // it the source rows would be lost after the first filtered result.
            sourceObjects = new ArrayList<>();
            synchronized (this)
            {
                sourceObjects.addAll(objects);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence filter)
        {
            // Runs on a background thread. Both the query and every searched field are lowercased
            // with the default locale, so matching is case-insensitive and by substring. For
            // example, "1.8" matches a row whose ms1 is "1.85", and "team a" matches "Team A -
            // Team B".
            String filterSeq = filter.toString().toLowerCase();
            FilterResults result = new FilterResults();
            if (filterSeq != null && filterSeq.length() > 0)
            {
                ArrayList<Model_Bulten> filterResult = new ArrayList<>();
                for (Model_Bulten model_bulten : sourceObjects)
                {
                    if (model_bulten.getMatchName().toLowerCase().contains(filterSeq) || model_bulten.getLig().toLowerCase().contains(filterSeq) || model_bulten.getMs0().toLowerCase().contains(filterSeq) || model_bulten.getMs1().toLowerCase().contains(filterSeq) || model_bulten.getMs2().toLowerCase().contains(filterSeq) || model_bulten.getUst().toLowerCase().contains(filterSeq) || model_bulten.getAlt().toLowerCase().contains(filterSeq))
                    {
                        filterResult.add(model_bulten);
                    }
                }
                result.count = filterResult.size();
                result.values = filterResult;
            } else
            {
                synchronized (this)
                {
                    // An empty query returns the whole snapshot, which restores every row.
                    result.values = sourceObjects;
                    result.count = sourceObjects.size();
                }
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence filter, FilterResults results)
        {
            // Runs on the UI thread. The adapter is emptied and then refilled with the results in
            // the order they were matched.
            ArrayList<Model_Bulten> filtered = (ArrayList<Model_Bulten>) results.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = filtered.size(); i < l; i++)
            {
                add(filtered.get(i));
            }
            notifyDataSetInvalidated();
        }
    }

}
