/*
 * View binding for the activity_basket_analiz layout. inflate builds the layout and hands the root
 * to bind, which looks up each required child by ID and keeps direct references to them. The first
 * child not found makes bind throw a NullPointerException naming that resource, so the layout must
 * contain every ID listed here. bind also casts the root to CoordinatorLayout, so the layout's
 * root element must be of that type.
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

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.privavel.iddaaskoranaliz.R;

public final class ActivityBasketAnalizBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type matches the cast done in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Banner ad view, the first ID bind looks up; a missing banner is reported before any other
   * missing view.
   */
  @NonNull
  public final AdView basketAnalizReklamBanner;

  /**
   * The four TextViews with the basketAnaliz_result_away prefix are bound in the same order as
   * their fields are declared.
   */
  @NonNull
  public final TextView basketAnalizResultAway;

  @NonNull
  public final TextView basketAnalizResultAwayAttigiGol;

  @NonNull
  public final TextView basketAnalizResultAwaySkor;

  @NonNull
  public final TextView basketAnalizResultAwayYedigiGol;

  /**
   * The four TextViews with the basketAnaliz_result_home prefix, looked up after the away group.
   */
  @NonNull
  public final TextView basketAnalizResultHome;

  @NonNull
  public final TextView basketAnalizResultHomeAttigiGol;

  @NonNull
  public final TextView basketAnalizResultHomeSkor;

  @NonNull
  public final TextView basketAnalizResultHomeYedigiGol;

  /**
   * The progress bar and the two LinearLayout areas are only exposed here; the binding never
   * changes their visibility itself.
   */
  @NonNull
  public final ProgressBar basketAnalizResultProgressBar;

  @NonNull
  public final LinearLayout basketAnalizResultSonucAlani;

  @NonNull
  public final MaterialToolbar basketAnalizResultToolbar;

  @NonNull
  public final LinearLayout basketAnalizResultVeriAlani;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBasketAnalizBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView basketAnalizReklamBanner, @NonNull TextView basketAnalizResultAway,
      @NonNull TextView basketAnalizResultAwayAttigiGol,
      @NonNull TextView basketAnalizResultAwaySkor,
      @NonNull TextView basketAnalizResultAwayYedigiGol,
      @NonNull TextView basketAnalizResultHome,
      @NonNull TextView basketAnalizResultHomeAttigiGol,
      @NonNull TextView basketAnalizResultHomeSkor,
      @NonNull TextView basketAnalizResultHomeYedigiGol,
      @NonNull ProgressBar basketAnalizResultProgressBar,
      @NonNull LinearLayout basketAnalizResultSonucAlani,
      @NonNull MaterialToolbar basketAnalizResultToolbar,
      @NonNull LinearLayout basketAnalizResultVeriAlani) {
    this.rootView = rootView;
    this.basketAnalizReklamBanner = basketAnalizReklamBanner;
    this.basketAnalizResultAway = basketAnalizResultAway;
    this.basketAnalizResultAwayAttigiGol = basketAnalizResultAwayAttigiGol;
    this.basketAnalizResultAwaySkor = basketAnalizResultAwaySkor;
    this.basketAnalizResultAwayYedigiGol = basketAnalizResultAwayYedigiGol;
    this.basketAnalizResultHome = basketAnalizResultHome;
    this.basketAnalizResultHomeAttigiGol = basketAnalizResultHomeAttigiGol;
    this.basketAnalizResultHomeSkor = basketAnalizResultHomeSkor;
    this.basketAnalizResultHomeYedigiGol = basketAnalizResultHomeYedigiGol;
    this.basketAnalizResultProgressBar = basketAnalizResultProgressBar;
    this.basketAnalizResultSonucAlani = basketAnalizResultSonucAlani;
    this.basketAnalizResultToolbar = basketAnalizResultToolbar;
    this.basketAnalizResultVeriAlani = basketAnalizResultVeriAlani;
  }

  /**
   * Gives the root view passed to bind, suitable as the argument to setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityBasketAnalizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is only used for layout parameters during inflation. Attaching happens
   * afterwards through addView when attachToParent is true.
   */
  @NonNull
  public static ActivityBasketAnalizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_basket_analiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is still reported after the root has
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBasketAnalizBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried, so the code after the labeled block can name the one that
    // was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and the method returns from
    // inside only when all thirteen views are found.
    missingId: {
      id = R.id.basketAnaliz_reklam_banner;
      // findChildViewById searches the root's children and their descendants, returning null when
      // no view has the ID.
      AdView basketAnalizReklamBanner = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizReklamBanner == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_away;
      TextView basketAnalizResultAway = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultAway == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_away_attigiGol;
      TextView basketAnalizResultAwayAttigiGol = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultAwayAttigiGol == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_away_skor;
      TextView basketAnalizResultAwaySkor = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultAwaySkor == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_away_yedigiGol;
      TextView basketAnalizResultAwayYedigiGol = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultAwayYedigiGol == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_home;
      TextView basketAnalizResultHome = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultHome == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_home_attigiGol;
      TextView basketAnalizResultHomeAttigiGol = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultHomeAttigiGol == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_home_skor;
      TextView basketAnalizResultHomeSkor = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultHomeSkor == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_home_yedigiGol;
      TextView basketAnalizResultHomeYedigiGol = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultHomeYedigiGol == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_progressBar;
      ProgressBar basketAnalizResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultProgressBar == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_sonucAlani;
      LinearLayout basketAnalizResultSonucAlani = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultSonucAlani == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_toolbar;
      MaterialToolbar basketAnalizResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultToolbar == null) {
        break missingId;
      }

      id = R.id.basketAnaliz_result_veriAlani;
      LinearLayout basketAnalizResultVeriAlani = ViewBindings.findChildViewById(rootView, id);
      if (basketAnalizResultVeriAlani == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout variant with a different root type would
      // throw ClassCastException here.
      return new ActivityBasketAnalizBinding((CoordinatorLayout) rootView,
          basketAnalizReklamBanner, basketAnalizResultAway, basketAnalizResultAwayAttigiGol,
          basketAnalizResultAwaySkor, basketAnalizResultAwayYedigiGol, basketAnalizResultHome,
          basketAnalizResultHomeAttigiGol, basketAnalizResultHomeSkor,
          basketAnalizResultHomeYedigiGol, basketAnalizResultProgressBar,
          basketAnalizResultSonucAlani, basketAnalizResultToolbar, basketAnalizResultVeriAlani);
    }
    // getResourceName gives the package:id/entry form, so the message names the exact missing ID,
    // such as id/basketAnaliz_result_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
