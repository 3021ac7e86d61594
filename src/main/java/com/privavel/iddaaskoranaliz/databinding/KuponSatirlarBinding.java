/*
 * Binds the kupon_satirlar layout, a LinearLayout root with five TextViews, to typed public
 * fields. inflate builds the layout, optionally adds it to a parent, and passes the root to bind.
 * bind finds the five TextViews by id in a fixed order and only then calls the private
 * constructor. If any of them is absent, no binding is made and a NullPointerException names the
 * missing id.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privavel.iddaaskoranaliz.R;

public final class KuponSatirlarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kuponSatirlarAwayName;

  @NonNull
  public final TextView kuponSatirlarGanyan;

  @NonNull
  public final TextView kuponSatirlarHomeName;

  @NonNull
  public final TextView kuponSatirlarTahmin;

  @NonNull
  public final TextView kuponSatirlarTahminOrani;

  /**
   * Private, so instances exist only after bind has found all five TextViews.
   */
  private KuponSatirlarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kuponSatirlarAwayName, @NonNull TextView kuponSatirlarGanyan,
      @NonNull TextView kuponSatirlarHomeName, @NonNull TextView kuponSatirlarTahmin,
      @NonNull TextView kuponSatirlarTahminOrani) {
    this.rootView = rootView;
    this.kuponSatirlarAwayName = kuponSatirlarAwayName;
    this.kuponSatirlarGanyan = kuponSatirlarGanyan;
    this.kuponSatirlarHomeName = kuponSatirlarHomeName;
    this.kuponSatirlarTahmin = kuponSatirlarTahmin;
    this.kuponSatirlarTahminOrani = kuponSatirlarTahminOrani;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuponSatirlarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuponSatirlarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row's own root for bind instead of the parent. The parent
    // still sets layout params.
    View root = inflater.inflate(R.layout.kupon_satirlar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuponSatirlarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks to the error on null, in this order. kupon_satirlar_awayName is checked
    // first. The ids mix cases exactly as they appear in R.id, so renaming one in the layout
    // requires the same change here.
    missingId: {
      id = R.id.kupon_satirlar_awayName;
      TextView kuponSatirlarAwayName = ViewBindings.findChildViewById(rootView, id);
      if (kuponSatirlarAwayName == null) {
        break missingId;
      }

      id = R.id.kupon_satirlar_ganyan;
      TextView kuponSatirlarGanyan = ViewBindings.findChildViewById(rootView, id);
      if (kuponSatirlarGanyan == null) {
        break missingId;
      }

      id = R.id.kupon_satirlar_homeName;
      TextView kuponSatirlarHomeName = ViewBindings.findChildViewById(rootView, id);
      if (kuponSatirlarHomeName == null) {
        break missingId;
      }

      id = R.id.kupon_satirlar_tahmin;
      TextView kuponSatirlarTahmin = ViewBindings.findChildViewById(rootView, id);
      if (kuponSatirlarTahmin == null) {
        break missingId;
      }

      id = R.id.kupon_satirlar_tahminOrani;
      TextView kuponSatirlarTahminOrani = ViewBindings.findChildViewById(rootView, id);
      if (kuponSatirlarTahminOrani == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all five lookups. A wrong root type then
      // throws ClassCastException rather than the missing-view error.
      return new KuponSatirlarBinding((LinearLayout) rootView, kuponSatirlarAwayName,
          kuponSatirlarGanyan, kuponSatirlarHomeName, kuponSatirlarTahmin,
          kuponSatirlarTahminOrani);
    }
    // id is the lookup that returned null, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
