/*
 * Shows coupon entries as list rows. getView inflates kupon_satirlar once per new row, caches its
 * TextViews in a ViewHolder kept as the view's tag, and on reuse fills them from the Model_Kupon
 * at that position.
 */
package com.privavel.iddaaskoranaliz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privavel.iddaaskoranaliz.Models.Model_Kupon;
import com.privavel.iddaaskoranaliz.R;

import java.util.List;
import java.util.Locale;

public class Adapter_Kupon extends ArrayAdapter<Model_Kupon>
{
    private Context context;
    private List<Model_Kupon> kuponList;

    public Adapter_Kupon(Context context, List<Model_Kupon> objects)
    {
        super(context, 0, objects);
        this.context = context;
        this.kuponList = objects;
    }

    /**
     * Holds the five TextViews of one row, so findViewById runs only when a row is inflated and
     * not each time it is rebound.
     */
    public static class ViewHolder
    {
        private TextView txtHomeName;
        private TextView txtAwayName;
        private TextView txtGanyan;
        private TextView txtTahmin;
        private TextView txtTahminOrani;

        public ViewHolder(View view)
        {

            txtHomeName = view.findViewById(R.id.kupon_satirlar_homeName);
            txtAwayName = view.findViewById(R.id.kupon_satirlar_awayName);
            txtGanyan = view.findViewById(R.id.kupon_satirlar_ganyan);
            txtTahmin = view.findViewById(R.id.kupon_satirlar_tahmin);
            txtTahminOrani = view.findViewById(R.id.kupon_satirlar_tahminOrani);

        }
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available. Otherwise the recycled row's tag
        // already holds its ViewHolder.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.kupon_satirlar, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Model_Kupon model_kupon = getItem(position);

        if (model_kupon != null)
        {
            viewHolder.txtHomeName.setText(model_kupon.getHome());
            viewHolder.txtAwayName.setText(model_kupon.getAway());
            viewHolder.txtTahminOrani.setText(model_kupon.getTahminOrani());
            viewHolder.txtTahmin.setText(model_kupon.getTahmin());
            // ganyan is a double printed with two decimals in the default locale. For example, 2.5
            // shows as "2.50", or as "2,50" in a locale that uses a comma separator.
            viewHolder.txtGanyan.setText(String.format(Locale.getDefault(), "%.2f", model_kupon.getGanyan()));

        }
        return convertView;
    }
}
