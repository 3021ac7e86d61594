/*
 * Binds the modern results card layout, R.layout.results_adapter_rows_modern, to typed fields:
 * inflate loads it and bind finds the center guideline, five text views and the score container
 * under the card root. bind builds the binding only when all seven child views are found;
 * otherwise it throws with the resource name of the first one missing. The five text views use the
 * same ids and field names as ResultsAdapterRowsBinding, and this class adds the guideline and the
 * score container.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.privavel.iddaaskoranaliz.R;

/**
 * Modern score card binding.
 * Modern sonuç kartı binding'i.
 */
public final class ResultsAdapterRowsModernBinding implements ViewBinding {
  /**
   * Card root; bind casts the given view to MaterialCardView, so any other root type fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Guideline found under the card; it must exist for bind to succeed even though it shows no
   * text.
   */
  @NonNull
  public final Guideline guidelineCenter;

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

  /**
   * LinearLayout looked up by score_container; it is required like every other field, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout scoreContainer;

  private ResultsAdapterRowsModernBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineCenter, @NonNull TextView resultsAdapterAwayname,
      @NonNull TextView resultsAdapterDurum, @NonNull TextView resultsAdapterHalftime,
      @NonNull TextView resultsAdapterHomename, @NonNull TextView resultsAdapterResult,
      @NonNull LinearLayout scoreContainer) {
    this.rootView = rootView;
    this.guidelineCenter = guidelineCenter;
    this.resultsAdapterAwayname = resultsAdapterAwayname;
    this.resultsAdapterDurum = resultsAdapterDurum;
    this.resultsAdapterHalftime = resultsAdapterHalftime;
    this.resultsAdapterHomename = resultsAdapterHomename;
    this.resultsAdapterResult = resultsAdapterResult;
    this.scoreContainer = scoreContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsAdapterRowsModernBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsAdapterRowsModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the card itself; attaching, when asked,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.results_adapter_rows_modern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsAdapterRowsModernBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      // Checks run guideline first and score_container last; with both the guideline and the
      // result view missing, only guideline_center appears in the message.
      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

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

      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      return new ResultsAdapterRowsModernBinding((MaterialCardView) rootView, guidelineCenter,
          resultsAdapterAwayname, resultsAdapterDurum, resultsAdapterHalftime, resultsAdapterHomename,
          resultsAdapterResult, scoreContainer);
    }
    // getResourceName gives the package:type/entry form of the id that failed, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
