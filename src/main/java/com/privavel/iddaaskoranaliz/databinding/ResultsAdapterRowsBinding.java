/*
 * Holds the views of one results row card laid out by R.layout.results_adapter_rows: inflate loads
 * the layout and passes the root to bind, which finds the away name, durum, halftime, home name
 * and result text views by id. Each view is stored once in a public final field, so a caller can
 * fill the row without further lookups, and getRoot returns the card itself.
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

public final class ResultsAdapterRowsBinding implements ViewBinding {
  /**
   * The card at the top of the row; bind requires the passed view to be a MaterialCardView, or the
   * cast throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView resultsAdapterAwayname;

  @NonNull
  public final TextView resultsAdapterDurum;

  @NonNull
  public final TextView resultsAdapterHalftime;

  @NonNull
  public final TextView resultsAdapterHomename;

  @NonNull
  public final TextView resultsAdapterResult;

  private ResultsAdapterRowsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView resultsAdapterAwayname, @NonNull TextView resultsAdapterDurum,
      @NonNull TextView resultsAdapterHalftime, @NonNull TextView resultsAdapterHomename,
      @NonNull TextView resultsAdapterResult) {
    this.rootView = rootView;
    this.resultsAdapterAwayname = resultsAdapterAwayname;
    this.resultsAdapterDurum = resultsAdapterDurum;
    this.resultsAdapterHalftime = resultsAdapterHalftime;
    this.resultsAdapterHomename = resultsAdapterHomename;
    this.resultsAdapterResult = resultsAdapterResult;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsAdapterRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, for when the caller attaches the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsAdapterRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the value passed to
    // bind is always the card; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.results_adapter_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsAdapterRowsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      // The five text views are found in this order; the first one absent ends the search, is the
      // one reported, and the later ones are never looked up.
      id = R.id.results_adapter_awayname;
      TextView resultsAdapterAwayname = ViewBindings.findChildViewById(rootView, id);
      if (resultsAdapterAwayname == null) {
        break missingId;
      }

      id = R.id.results_adapter_durum;
      TextView resultsAdapterDurum = ViewBindings.findChildViewById(rootView, id);
      if (resultsAdapterDurum == null) {
        break missingId;
      }

      id = R.id.results_adapter_halftime;
      TextView resultsAdapterHalftime = ViewBindings.findChildViewById(rootView, id);
      if (resultsAdapterHalftime == null) {
        break missingId;
      }

      id = R.id.results_adapter_homename;
      TextView resultsAdapterHomename = ViewBindings.findChildViewById(rootView, id);
      if (resultsAdapterHomename == null) {
        break missingId;
      }

      id = R.id.results_adapter_result;
      TextView resultsAdapterResult = ViewBindings.findChildViewById(rootView, id);
      if (resultsAdapterResult == null) {
        break missingId;
      }

      return new ResultsAdapterRowsBinding((MaterialCardView) rootView, resultsAdapterAwayname,
          resultsAdapterDurum, resultsAdapterHalftime, resultsAdapterHomename,
          resultsAdapterResult);
    }
    // id still holds the value of the failed lookup, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
