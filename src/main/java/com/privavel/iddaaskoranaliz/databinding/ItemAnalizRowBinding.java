/*
 * Gives typed access to the five child views of one item_analiz_row layout, whose root is a
 * MaterialCardView. inflate builds the row, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each child by id, stops at the first one absent, and otherwise builds the
 * binding through the private constructor. A row layout lacking any of the five ids fails with a
 * NullPointerException naming that id.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.privavel.iddaaskoranaliz.R;

public final class ItemAnalizRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipPredictionResult;

  @NonNull
  public final LinearProgressIndicator progressPredictionProbability;

  @NonNull
  public final TextView textPredictionOdd;

  @NonNull
  public final TextView textPredictionProbability;

  @NonNull
  public final TextView textPredictionTitle;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private ItemAnalizRowBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipPredictionResult,
      @NonNull LinearProgressIndicator progressPredictionProbability,
      @NonNull TextView textPredictionOdd, @NonNull TextView textPredictionProbability,
      @NonNull TextView textPredictionTitle) {
    this.rootView = rootView;
    this.chipPredictionResult = chipPredictionResult;
    this.progressPredictionProbability = progressPredictionProbability;
    this.textPredictionOdd = textPredictionOdd;
    this.textPredictionProbability = textPredictionProbability;
    this.textPredictionTitle = textPredictionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalizRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalizRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself rather than the parent, and bind
    // needs the card. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_analiz_row, parent, false);
    // attachToParent true needs a non-null parent, because addView runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalizRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and break at the first null. chip_prediction_result is checked
    // first, so it is the one reported when several are missing.
    missingId: {
      id = R.id.chip_prediction_result;
      Chip chipPredictionResult = ViewBindings.findChildViewById(rootView, id);
      if (chipPredictionResult == null) {
        break missingId;
      }

      id = R.id.progress_prediction_probability;
      LinearProgressIndicator progressPredictionProbability = ViewBindings.findChildViewById(rootView, id);
      if (progressPredictionProbability == null) {
        break missingId;
      }

      id = R.id.text_prediction_odd;
      TextView textPredictionOdd = ViewBindings.findChildViewById(rootView, id);
      if (textPredictionOdd == null) {
        break missingId;
      }

      id = R.id.text_prediction_probability;
      TextView textPredictionProbability = ViewBindings.findChildViewById(rootView, id);
      if (textPredictionProbability == null) {
        break missingId;
      }

      id = R.id.text_prediction_title;
      TextView textPredictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPredictionTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after every lookup. A root of another type
      // raises ClassCastException only when all five children exist.
      return new ItemAnalizRowBinding((MaterialCardView) rootView, chipPredictionResult,
          progressPredictionProbability, textPredictionOdd, textPredictionProbability,
          textPredictionTitle);
    }
    // id still holds the failing lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
