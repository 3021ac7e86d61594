/*
 * Fills list rows of a coupon layout from KuponModel items. getView inflates a new row only when
 * no recycled view is passed in, and keeps that row's TextView lookups in a ViewHolder stored as
 * the view's tag. It then copies the home, away, rate and prediction text and a two-decimal ganyan
 * value into the row.
 */
package com.privavel.iddaaskoranaliz.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privavel.iddaaskoranaliz.Models.KuponModel;
import com.privavel.iddaaskoranaliz.R;

import java.util.List;
import java.util.Locale;

public class AdapterKupon extends ArrayAdapter<KuponModel> {
    public AdapterKupon(Context context, List<KuponModel> list) {
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder; // view lookup cache stored in tag
        // A null convertView means no row is available for reuse; otherwise the holder set at
        // first inflation is read back, so every row handed out carries a ViewHolder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.kupon_satirlar, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        KuponModel _km = getItem(position);
        // A null item leaves a recycled row showing whatever its previous item put there.
        if (_km != null) {
            viewHolder.txtHomeName.setText(_km.getHome());
            viewHolder.txtAwayName.setText(_km.getAway());
            viewHolder.txtTahminOrani.setText(_km.getTahminOrani());
            viewHolder.txtTahmin.setText(_km.getTahmin());
            // Two decimals in the device locale, so 2.5 shows as "2.50", or as "2,50" where the
            // comma is the decimal mark.
            viewHolder.txtGanyan.setText(String.format(Locale.getDefault(), "%.2f", _km.getGanyan()));
        }
        return convertView;
    }

    public static class ViewHolder {

        private TextView txtHomeName;
        private TextView txtAwayName;
        private TextView txtGanyan;
        private TextView txtTahminOrani;
        private TextView txtTahmin;

        /**
         * The five lookups run once per inflated row, and later binds reuse them.
         */
        public ViewHolder(View _view){
            txtHomeName = _view.findViewById(R.id.kupon_satirlar_homeName);
            txtAwayName = _view.findViewById(R.id.kupon_satirlar_awayName);
            txtGanyan = _view.findViewById(R.id.kupon_satirlar_ganyan);
            txtTahmin = _view.findViewById(R.id.kupon_satirlar_tahmin);
            txtTahminOrani = _view.findViewById(R.id.kupon_satirlar_tahminOrani);
        }
    }
}
