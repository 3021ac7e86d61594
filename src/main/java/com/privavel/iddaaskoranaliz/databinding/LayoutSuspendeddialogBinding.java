/*
 * Binds the views of the suspended-dialog layout into one object: inflate loads
 * R.layout.layout_suspendeddialog, optionally adds it to a parent, and hands the root to bind.
 * bind looks up the two buttons, the text input, its input layout and the title by id. Callers
 * then reach the tree through getRoot and the public final fields, which the private constructor
 * sets once. Only bind calls that constructor, so every instance holds all five child views.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privavel.iddaaskoranaliz.R;

public final class LayoutSuspendeddialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton suspenddialogButtonNegative;

  @NonNull
  public final MaterialButton suspenddialogButtonPositive;

  @NonNull
  public final TextInputEditText suspenddialogEdittext;

  @NonNull
  public final TextInputLayout suspenddialogInputlayout;

  @NonNull
  public final TextView suspenddialogTextviewTitle;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private LayoutSuspendeddialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton suspenddialogButtonNegative,
      @NonNull MaterialButton suspenddialogButtonPositive,
      @NonNull TextInputEditText suspenddialogEdittext,
      @NonNull TextInputLayout suspenddialogInputlayout,
      @NonNull TextView suspenddialogTextviewTitle) {
    this.rootView = rootView;
    this.suspenddialogButtonNegative = suspenddialogButtonNegative;
    this.suspenddialogButtonPositive = suspenddialogButtonPositive;
    this.suspenddialogEdittext = suspenddialogEdittext;
    this.suspenddialogInputlayout = suspenddialogInputlayout;
    this.suspenddialogTextviewTitle = suspenddialogTextviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspendeddialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspendeddialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the inflater is told
    // not to attach, so it returns the layout root rather than the parent; attaching is done by
    // hand below. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_suspendeddialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspendeddialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, used for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one id is
      // reported; for example, if both buttons are missing, the message names
      // suspenddialog_button_negative.
      id = R.id.suspenddialog_button_negative;
      MaterialButton suspenddialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (suspenddialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.suspenddialog_button_positive;
      MaterialButton suspenddialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (suspenddialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.suspenddialog_edittext;
      TextInputEditText suspenddialogEdittext = ViewBindings.findChildViewById(rootView, id);
      if (suspenddialogEdittext == null) {
        break missingId;
      }

      id = R.id.suspenddialog_inputlayout;
      TextInputLayout suspenddialogInputlayout = ViewBindings.findChildViewById(rootView, id);
      if (suspenddialogInputlayout == null) {
        break missingId;
      }

      id = R.id.suspenddialog_textview_title;
      TextView suspenddialogTextviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (suspenddialogTextviewTitle == null) {
        break missingId;
      }

      return new LayoutSuspendeddialogBinding((LinearLayout) rootView, suspenddialogButtonNegative,
          suspenddialogButtonPositive, suspenddialogEdittext, suspenddialogInputlayout,
          suspenddialogTextviewTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
