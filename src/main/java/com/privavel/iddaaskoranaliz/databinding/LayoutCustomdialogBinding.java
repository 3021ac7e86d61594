/*
 * Binds the layout_customdialog layout, a LinearLayout root, to typed public fields for its
 * buttons, spinner, text views and Flow helper. inflate builds the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds all seven children by id in a fixed order and
 * builds the binding through the private constructor only when none is missing. The first absent
 * id stops the lookup and is reported by name in a NullPointerException.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.R;

public final class LayoutCustomdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton customdialogButtonNegative;

  @NonNull
  public final MaterialButton customdialogButtonNeutral;

  @NonNull
  public final MaterialButton customdialogButtonPositive;

  @NonNull
  public final Spinner customdialogSpinner;

  @NonNull
  public final TextView customdialogTextviewMsg;

  @NonNull
  public final TextView customdialogTextviewTitle;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is still required
   * here, and a layout without the flow id fails like any other missing child.
   */
  @NonNull
  public final Flow flow;

  /**
   * Private, so a binding exists only after bind has found all seven children.
   */
  private LayoutCustomdialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton customdialogButtonNegative,
      @NonNull MaterialButton customdialogButtonNeutral,
      @NonNull MaterialButton customdialogButtonPositive, @NonNull Spinner customdialogSpinner,
      @NonNull TextView customdialogTextviewMsg, @NonNull TextView customdialogTextviewTitle,
      @NonNull Flow flow) {
    this.rootView = rootView;
    this.customdialogButtonNegative = customdialogButtonNegative;
    this.customdialogButtonNeutral = customdialogButtonNeutral;
    this.customdialogButtonPositive = customdialogButtonPositive;
    this.customdialogSpinner = customdialogSpinner;
    this.customdialogTextviewMsg = customdialogTextviewMsg;
    this.customdialogTextviewTitle = customdialogTextviewTitle;
    this.flow = flow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's root rather than the parent, and bind
    // needs that root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_customdialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomdialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups break at the first null and run in this order. customdialog_button_negative is
    // checked first, so it is reported when several views are missing.
    missingId: {
      id = R.id.customdialog_button_negative;
      MaterialButton customdialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (customdialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.customdialog_button_neutral;
      MaterialButton customdialogButtonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (customdialogButtonNeutral == null) {
        break missingId;
      }

      id = R.id.customdialog_button_positive;
      MaterialButton customdialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (customdialogButtonPositive == null) {
        break missingId;
      }

      // The id is spelled with a capital S, customdialog_Spinner, as in R.id. Renaming it in the
      // layout requires the same change here.
      id = R.id.customdialog_Spinner;
      Spinner customdialogSpinner = ViewBindings.findChildViewById(rootView, id);
      if (customdialogSpinner == null) {
        break missingId;
      }

      id = R.id.customdialog_textview_msg;
      TextView customdialogTextviewMsg = ViewBindings.findChildViewById(rootView, id);
      if (customdialogTextviewMsg == null) {
        break missingId;
      }

      id = R.id.customdialog_textview_title;
      TextView customdialogTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (customdialogTextviewTitle == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all seven lookups. A wrong root type therefore
      // throws ClassCastException only when every child exists.
      return new LayoutCustomdialogBinding((LinearLayout) rootView, customdialogButtonNegative,
          customdialogButtonNeutral, customdialogButtonPositive, customdialogSpinner,
          customdialogTextviewMsg, customdialogTextviewTitle, flow);
    }
    // id holds the lookup that returned null, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
