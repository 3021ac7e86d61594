/*
 * Wraps an inflated bulten_basket_satirlar card in an object holding nine typed TextView
 * references found by id. Both inflate overloads end in bind. bind checks every id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find. These are the same nine ids that BultenSatirlarBinding binds, so both layouts
 * must declare each of them under a TextView.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.privavel.iddaaskoranaliz.R;

public final class BultenBasketSatirlarBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each of the nine TextView fields below is set once by the private constructor, after bind has
   * checked it against null, so code that reads the fields never needs a null check.
   */
  @NonNull
  public final TextView bultenSatirlarTextview25ALT;

  @NonNull
  public final TextView bultenSatirlarTextview25UST;

  @NonNull
  public final TextView bultenSatirlarTextviewLIG;

  @NonNull
  public final TextView bultenSatirlarTextviewMBS;

  @NonNull
  public final TextView bultenSatirlarTextviewMS0;

  @NonNull
  public final TextView bultenSatirlarTextviewMS1;

  @NonNull
  public final TextView bultenSatirlarTextviewMS2;

  @NonNull
  public final TextView bultenSatirlarTextviewMatchname;

  @NonNull
  public final TextView bultenSatirlarTextviewSaat;

  /**
   * Private, so bind is the only way to build one and its checks always come first.
   */
  private BultenBasketSatirlarBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bultenSatirlarTextview25ALT, @NonNull TextView bultenSatirlarTextview25UST,
      @NonNull TextView bultenSatirlarTextviewLIG, @NonNull TextView bultenSatirlarTextviewMBS,
      @NonNull TextView bultenSatirlarTextviewMS0, @NonNull TextView bultenSatirlarTextviewMS1,
      @NonNull TextView bultenSatirlarTextviewMS2, @NonNull TextView bultenSatirlarTextviewMatchname,
      @NonNull TextView bultenSatirlarTextviewSaat) {
    this.rootView = rootView;
    this.bultenSatirlarTextview25ALT = bultenSatirlarTextview25ALT;
    this.bultenSatirlarTextview25UST = bultenSatirlarTextview25UST;
    this.bultenSatirlarTextviewLIG = bultenSatirlarTextviewLIG;
    this.bultenSatirlarTextviewMBS = bultenSatirlarTextviewMBS;
    this.bultenSatirlarTextviewMS0 = bultenSatirlarTextviewMS0;
    this.bultenSatirlarTextviewMS1 = bultenSatirlarTextviewMS1;
    this.bultenSatirlarTextviewMS2 = bultenSatirlarTextviewMS2;
    this.bultenSatirlarTextviewMatchname = bultenSatirlarTextviewMatchname;
    this.bultenSatirlarTextviewSaat = bultenSatirlarTextviewSaat;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BultenBasketSatirlarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    // This suits callers that add the card themselves later, such as a list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BultenBasketSatirlarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the card itself for bind. Attaching
    // happens on the next line, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bulten_basket_satirlar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BultenBasketSatirlarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first miss stops the scan. Example: if both the MBS
      // and saat views are absent, the break happens at the MBS check, so "id" holds
      // bulten_satirlar_textview_MBS and only that one is reported.
      id = R.id.bulten_satirlar_textview_25ALT;
      // findChildViewById searches below the root, and its result is cast to the declared type. A
      // view of another class under this id raises ClassCastException instead of the missing-view
      // error.
      TextView bultenSatirlarTextview25ALT = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextview25ALT == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_25UST;
      TextView bultenSatirlarTextview25UST = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextview25UST == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_LIG;
      TextView bultenSatirlarTextviewLIG = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewLIG == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_MBS;
      TextView bultenSatirlarTextviewMBS = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewMBS == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_MS0;
      TextView bultenSatirlarTextviewMS0 = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewMS0 == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_MS1;
      TextView bultenSatirlarTextviewMS1 = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewMS1 == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_MS2;
      TextView bultenSatirlarTextviewMS2 = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewMS2 == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_matchname;
      TextView bultenSatirlarTextviewMatchname = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewMatchname == null) {
        break missingId;
      }

      id = R.id.bulten_satirlar_textview_saat;
      TextView bultenSatirlarTextviewSaat = ViewBindings.findChildViewById(rootView, id);
      if (bultenSatirlarTextviewSaat == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all nine lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new BultenBasketSatirlarBinding((MaterialCardView) rootView,
          bultenSatirlarTextview25ALT, bultenSatirlarTextview25UST, bultenSatirlarTextviewLIG,
          bultenSatirlarTextviewMBS, bultenSatirlarTextviewMS0, bultenSatirlarTextviewMS1,
          bultenSatirlarTextviewMS2, bultenSatirlarTextviewMatchname, bultenSatirlarTextviewSaat);
    }
    // The raw int id is turned into its package:type/entry resource name so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
