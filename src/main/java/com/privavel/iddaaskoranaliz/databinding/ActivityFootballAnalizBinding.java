/*
 * Maps the views of the activity_football_analiz layout onto typed, final fields, so callers reach
 * them without their own findViewById calls. Both inflate overloads end in bind. bind looks up
 * each required id under the root and calls the private constructor only when every lookup
 * succeeds, so a returned instance never holds a null field. A missing view stops binding at once
 * with a NullPointerException naming that view's resource. A root that is not a CoordinatorLayout
 * fails on the cast at the end. An instance holds only references into the one view tree that was
 * bound.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.privavel.iddaaskoranaliz.R;

/**
 * Every public field refers to a descendant of the view returned by getRoot, all taken from the
 * single tree that bind was given.
 */
public final class ActivityFootballAnalizBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its CoordinatorLayout type is guaranteed only by the
   * cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up first in bind, so when several views are missing the error message names this one.
   */
  @NonNull
  public final LinearLayout audienceNetworkBannerContainer;

  /**
   * Each edit text and its TextInputLayout have separate ids and separate lookups in bind, so
   * either can be reported missing on its own.
   */
  @NonNull
  public final TextInputEditText footballAnalizActivityEdtEvsahibiAttigigol;

  @NonNull
  public final TextInputEditText footballAnalizActivityEdtEvsahibiYedigigol;

  @NonNull
  public final TextInputEditText footballAnalizActivityEdtMisafirAttigigol;

  @NonNull
  public final TextInputEditText footballAnalizActivityEdtMisafirYedigigol;

  @NonNull
  public final TextInputLayout footballAnalizActivityEvsahibiInputlayoutAttigigol;

  @NonNull
  public final TextInputLayout footballAnalizActivityEvsahibiInputlayoutYedigigol;

  @NonNull
  public final TextInputLayout footballAnalizActivityMisafirInputlayoutAttigigol;

  @NonNull
  public final TextInputLayout footballAnalizActivityMisafirInputlayoutYedigigol;

  /**
   * The declared view types must match the layout's tags, because bind assigns the generic result
   * of findChildViewById to these types; a mismatch surfaces as a ClassCastException at that
   * assignment rather than as a missing-view error.
   */
  @NonNull
  public final ProgressBar footballAnalizActivityProgressBar;

  @NonNull
  public final LinearLayout footballAnalizActivitySonucalani;

  @NonNull
  public final TextView footballAnalizActivityTextviewAltustTahmin;

  @NonNull
  public final TextView footballAnalizActivityTextviewAltustTahminOran;

  @NonNull
  public final TextView footballAnalizActivityTextviewEvsahibi;

  @NonNull
  public final TextView footballAnalizActivityTextviewEvsahibiSkor;

  @NonNull
  public final TextView footballAnalizActivityTextviewKgTahmin;

  @NonNull
  public final TextView footballAnalizActivityTextviewKgTahminOran;

  @NonNull
  public final TextView footballAnalizActivityTextviewMisafir;

  @NonNull
  public final TextView footballAnalizActivityTextviewMisafirSkor;

  @NonNull
  public final MaterialToolbar footballAnalizActivityToolbar;

  @NonNull
  public final LinearLayout footballAnalizActivityVeriAlani;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references as given and checks nothing itself.
   */
  private ActivityFootballAnalizBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout audienceNetworkBannerContainer,
      @NonNull TextInputEditText footballAnalizActivityEdtEvsahibiAttigigol,
      @NonNull TextInputEditText footballAnalizActivityEdtEvsahibiYedigigol,
      @NonNull TextInputEditText footballAnalizActivityEdtMisafirAttigigol,
      @NonNull TextInputEditText footballAnalizActivityEdtMisafirYedigigol,
      @NonNull TextInputLayout footballAnalizActivityEvsahibiInputlayoutAttigigol,
      @NonNull TextInputLayout footballAnalizActivityEvsahibiInputlayoutYedigigol,
      @NonNull TextInputLayout footballAnalizActivityMisafirInputlayoutAttigigol,
      @NonNull TextInputLayout footballAnalizActivityMisafirInputlayoutYedigigol,
      @NonNull ProgressBar footballAnalizActivityProgressBar,
      @NonNull LinearLayout footballAnalizActivitySonucalani,
      @NonNull TextView footballAnalizActivityTextviewAltustTahmin,
      @NonNull TextView footballAnalizActivityTextviewAltustTahminOran,
      @NonNull TextView footballAnalizActivityTextviewEvsahibi,
      @NonNull TextView footballAnalizActivityTextviewEvsahibiSkor,
      @NonNull TextView footballAnalizActivityTextviewKgTahmin,
      @NonNull TextView footballAnalizActivityTextviewKgTahminOran,
      @NonNull TextView footballAnalizActivityTextviewMisafir,
      @NonNull TextView footballAnalizActivityTextviewMisafirSkor,
      @NonNull MaterialToolbar footballAnalizActivityToolbar,
      @NonNull LinearLayout footballAnalizActivityVeriAlani) {
    this.rootView = rootView;
    this.audienceNetworkBannerContainer = audienceNetworkBannerContainer;
    this.footballAnalizActivityEdtEvsahibiAttigigol = footballAnalizActivityEdtEvsahibiAttigigol;
    this.footballAnalizActivityEdtEvsahibiYedigigol = footballAnalizActivityEdtEvsahibiYedigigol;
    this.footballAnalizActivityEdtMisafirAttigigol = footballAnalizActivityEdtMisafirAttigigol;
    this.footballAnalizActivityEdtMisafirYedigigol = footballAnalizActivityEdtMisafirYedigigol;
    this.footballAnalizActivityEvsahibiInputlayoutAttigigol = footballAnalizActivityEvsahibiInputlayoutAttigigol;
    this.footballAnalizActivityEvsahibiInputlayoutYedigigol = footballAnalizActivityEvsahibiInputlayoutYedigigol;
    this.footballAnalizActivityMisafirInputlayoutAttigigol = footballAnalizActivityMisafirInputlayoutAttigigol;
    this.footballAnalizActivityMisafirInputlayoutYedigigol = footballAnalizActivityMisafirInputlayoutYedigigol;
    this.footballAnalizActivityProgressBar = footballAnalizActivityProgressBar;
    this.footballAnalizActivitySonucalani = footballAnalizActivitySonucalani;
    this.footballAnalizActivityTextviewAltustTahmin = footballAnalizActivityTextviewAltustTahmin;
    this.footballAnalizActivityTextviewAltustTahminOran = footballAnalizActivityTextviewAltustTahminOran;
    this.footballAnalizActivityTextviewEvsahibi = footballAnalizActivityTextviewEvsahibi;
    this.footballAnalizActivityTextviewEvsahibiSkor = footballAnalizActivityTextviewEvsahibiSkor;
    this.footballAnalizActivityTextviewKgTahmin = footballAnalizActivityTextviewKgTahmin;
    this.footballAnalizActivityTextviewKgTahminOran = footballAnalizActivityTextviewKgTahminOran;
    this.footballAnalizActivityTextviewMisafir = footballAnalizActivityTextviewMisafir;
    this.footballAnalizActivityTextviewMisafirSkor = footballAnalizActivityTextviewMisafirSkor;
    this.footballAnalizActivityToolbar = footballAnalizActivityToolbar;
    this.footballAnalizActivityVeriAlani = footballAnalizActivityVeriAlani;
  }

  /**
   * Narrows the View return type of ViewBinding to CoordinatorLayout, so callers need no cast to
   * use layout-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated from a container and nothing is
   * attached; the caller must place getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityFootballAnalizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root gets layout params generated from it;
   * attaching happens by hand below. Passing attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFootballAnalizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because, with true, the inflater would return parent
    // instead of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_football_analiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. rootView must be a CoordinatorLayout and must contain
   * every id below as a descendant; otherwise an exception is thrown and no binding is returned.
   */
  @NonNull
  public static ActivityFootballAnalizBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block sends every failed lookup to the single error path after it with one
    // break, instead of repeating the throw at each check.
    missingId: {
      // Each id is assigned before its lookup so that, after a break, it names exactly the view
      // that failed. For example, if the banner container and the first edit text are found but
      // the second is not, id still holds R.id.football_analiz_activity_edt_evsahibi_yedigigol
      // when the block is left.
      id = R.id.audienceNetworkBannerContainer;
      // findChildViewById searches the children of rootView and their subtrees, so an id set on
      // rootView itself is not matched by any of these lookups.
      LinearLayout audienceNetworkBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (audienceNetworkBannerContainer == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_edt_evsahibi_attigigol;
      TextInputEditText footballAnalizActivityEdtEvsahibiAttigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEdtEvsahibiAttigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_edt_evsahibi_yedigigol;
      TextInputEditText footballAnalizActivityEdtEvsahibiYedigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEdtEvsahibiYedigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_edt_misafir_attigigol;
      TextInputEditText footballAnalizActivityEdtMisafirAttigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEdtMisafirAttigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_edt_misafir_yedigigol;
      TextInputEditText footballAnalizActivityEdtMisafirYedigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEdtMisafirYedigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_evsahibi_inputlayout_attigigol;
      TextInputLayout footballAnalizActivityEvsahibiInputlayoutAttigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEvsahibiInputlayoutAttigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_evsahibi_inputlayout_yedigigol;
      TextInputLayout footballAnalizActivityEvsahibiInputlayoutYedigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityEvsahibiInputlayoutYedigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_misafir_inputlayout_attigigol;
      TextInputLayout footballAnalizActivityMisafirInputlayoutAttigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityMisafirInputlayoutAttigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_misafir_inputlayout_yedigigol;
      TextInputLayout footballAnalizActivityMisafirInputlayoutYedigigol = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityMisafirInputlayoutYedigigol == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_progressBar;
      // Assigned as a ProgressBar without an instanceof check; a view of another type under this
      // id throws ClassCastException here instead of breaking out.
      ProgressBar footballAnalizActivityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityProgressBar == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several views are missing; reordering
      // these blocks changes the error message but not the success case.
      id = R.id.football_analiz_activity_sonucalani;
      LinearLayout footballAnalizActivitySonucalani = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivitySonucalani == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_altust_tahmin;
      TextView footballAnalizActivityTextviewAltustTahmin = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewAltustTahmin == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_altust_tahmin_oran;
      TextView footballAnalizActivityTextviewAltustTahminOran = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewAltustTahminOran == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_evsahibi;
      TextView footballAnalizActivityTextviewEvsahibi = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewEvsahibi == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_evsahibi_skor;
      TextView footballAnalizActivityTextviewEvsahibiSkor = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewEvsahibiSkor == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_kg_tahmin;
      TextView footballAnalizActivityTextviewKgTahmin = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewKgTahmin == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_kg_tahmin_oran;
      TextView footballAnalizActivityTextviewKgTahminOran = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewKgTahminOran == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_misafir;
      TextView footballAnalizActivityTextviewMisafir = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewMisafir == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_textview_misafir_skor;
      TextView footballAnalizActivityTextviewMisafirSkor = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityTextviewMisafirSkor == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_toolbar;
      MaterialToolbar footballAnalizActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityToolbar == null) {
        break missingId;
      }

      id = R.id.football_analiz_activity_veriAlani;
      LinearLayout footballAnalizActivityVeriAlani = ViewBindings.findChildViewById(rootView, id);
      if (footballAnalizActivityVeriAlani == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast still throws ClassCastException
      // if the layout root is not a CoordinatorLayout, even though all child views were found.
      return new ActivityFootballAnalizBinding((CoordinatorLayout) rootView,
          audienceNetworkBannerContainer, footballAnalizActivityEdtEvsahibiAttigigol,
          footballAnalizActivityEdtEvsahibiYedigigol, footballAnalizActivityEdtMisafirAttigigol,
          footballAnalizActivityEdtMisafirYedigigol, footballAnalizActivityEvsahibiInputlayoutAttigigol,
          footballAnalizActivityEvsahibiInputlayoutYedigigol, footballAnalizActivityMisafirInputlayoutAttigigol,
          footballAnalizActivityMisafirInputlayoutYedigigol, footballAnalizActivityProgressBar,
          footballAnalizActivitySonucalani, footballAnalizActivityTextviewAltustTahmin,
          footballAnalizActivityTextviewAltustTahminOran, footballAnalizActivityTextviewEvsahibi,
          footballAnalizActivityTextviewEvsahibiSkor, footballAnalizActivityTextviewKgTahmin,
          footballAnalizActivityTextviewKgTahminOran, footballAnalizActivityTextviewMisafir,
          footballAnalizActivityTextviewMisafirSkor, footballAnalizActivityToolbar,
          footballAnalizActivityVeriAlani);
    }
    // getResourceName turns the numeric id into its full name of package, type and entry, so the
    // message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from both inflate overloads, before any binding object exists;
    // callers get either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
