/*
 * Binds the views of the activity_kupon layout to typed, final fields. Both inflate overloads end
 * in bind, which looks up each required id beneath the root in a fixed order and builds the
 * binding only when all are found. The first missing view ends binding with a NullPointerException
 * carrying its resource name, and a root that is not a CoordinatorLayout fails on the final cast.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.privavel.iddaaskoranaliz.R;

/**
 * Fields are set once by the private constructor and point into the tree whose root getRoot
 * returns.
 */
public final class ActivityKuponBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The Google Mobile Ads banner declared in the layout; bind requires it like any other view, so
   * a layout without it cannot be bound.
   */
  @NonNull
  public final AdView kuponBannerAd;

  @NonNull
  public final TextView kuponBeklemeInfotext;

  @NonNull
  public final LinearLayout kuponBeklemealani;

  @NonNull
  public final ListView kuponListview;

  @NonNull
  public final TextView kuponToplamGanyan;

  @NonNull
  public final TextView kuponUyariMetni;

  /**
   * A LinearLayout found below the root, distinct from the CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout kuponactivityRootlayout;

  @NonNull
  public final MaterialToolbar kuponactivityToolbar;

  private ActivityKuponBinding(@NonNull CoordinatorLayout rootView, @NonNull AdView kuponBannerAd,
      @NonNull TextView kuponBeklemeInfotext, @NonNull LinearLayout kuponBeklemealani,
      @NonNull ListView kuponListview, @NonNull TextView kuponToplamGanyan,
      @NonNull TextView kuponUyariMetni, @NonNull LinearLayout kuponactivityRootlayout,
      @NonNull MaterialToolbar kuponactivityToolbar) {
    this.rootView = rootView;
    this.kuponBannerAd = kuponBannerAd;
    this.kuponBeklemeInfotext = kuponBeklemeInfotext;
    this.kuponBeklemealani = kuponBeklemealani;
    this.kuponListview = kuponListview;
    this.kuponToplamGanyan = kuponToplamGanyan;
    this.kuponUyariMetni = kuponUyariMetni;
    this.kuponactivityRootlayout = kuponactivityRootlayout;
    this.kuponactivityToolbar = kuponactivityToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKuponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated root, not parent, is what bind receives;
    // attaching to a null parent when attachToParent is true throws at addView.
    View root = inflater.inflate(R.layout.activity_kupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuponBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so it names the failing view after a break. If only the
      // list view is missing, id holds R.id.kupon_listview when the block is left.
      id = R.id.kupon_BannerAd;
      AdView kuponBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (kuponBannerAd == null) {
        break missingId;
      }

      id = R.id.kupon_bekleme_infotext;
      TextView kuponBeklemeInfotext = ViewBindings.findChildViewById(rootView, id);
      if (kuponBeklemeInfotext == null) {
        break missingId;
      }

      id = R.id.kupon_beklemealani;
      LinearLayout kuponBeklemealani = ViewBindings.findChildViewById(rootView, id);
      if (kuponBeklemealani == null) {
        break missingId;
      }

      id = R.id.kupon_listview;
      ListView kuponListview = ViewBindings.findChildViewById(rootView, id);
      if (kuponListview == null) {
        break missingId;
      }

      id = R.id.kupon_toplamGanyan;
      TextView kuponToplamGanyan = ViewBindings.findChildViewById(rootView, id);
      if (kuponToplamGanyan == null) {
        break missingId;
      }

      id = R.id.kupon_uyariMetni;
      TextView kuponUyariMetni = ViewBindings.findChildViewById(rootView, id);
      if (kuponUyariMetni == null) {
        break missingId;
      }

      // Found with findChildViewById, which skips rootView itself, so this id must sit on a
      // descendant and not on the root.
      id = R.id.kuponactivity_rootlayout;
      LinearLayout kuponactivityRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (kuponactivityRootlayout == null) {
        break missingId;
      }

      id = R.id.kuponactivity_toolbar;
      MaterialToolbar kuponactivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kuponactivityToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup succeeded; a root of another type
      // throws ClassCastException here.
      return new ActivityKuponBinding((CoordinatorLayout) rootView, kuponBannerAd,
          kuponBeklemeInfotext, kuponBeklemealani, kuponListview, kuponToplamGanyan, kuponUyariMetni,
          kuponactivityRootlayout, kuponactivityToolbar);
    }
    // Converts the failing id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
