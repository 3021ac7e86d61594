/*
 * Binds the views of the activity_main layout to typed, final fields through the same
 * inflate-then-bind path as the other bindings. One field is the root itself rather than a
 * looked-up child, so it is taken by a cast and not by a lookup. The remaining ids are looked up
 * in a fixed order, and the first missing one ends binding with a NullPointerException naming its
 * resource.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.privavel.iddaaskoranaliz.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView anaekranKalanKredi;

  /**
   * The same object as rootView, assigned in bind by casting the root, so it and getRoot always
   * refer to one view.
   */
  @NonNull
  public final CoordinatorLayout anaekranLayout;

  @NonNull
  public final TabLayout anaekranTablayout;

  @NonNull
  public final MaterialToolbar anaekranToolbar;

  @NonNull
  public final ViewPager2 anaekranViewPager2;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView anaekranKalanKredi, @NonNull CoordinatorLayout anaekranLayout,
      @NonNull TabLayout anaekranTablayout, @NonNull MaterialToolbar anaekranToolbar,
      @NonNull ViewPager2 anaekranViewPager2) {
    this.rootView = rootView;
    this.anaekranKalanKredi = anaekranKalanKredi;
    this.anaekranLayout = anaekranLayout;
    this.anaekranTablayout = anaekranTablayout;
    this.anaekranToolbar = anaekranToolbar;
    this.anaekranViewPager2 = anaekranViewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.anaekran_kalan_kredi;
      TextView anaekranKalanKredi = ViewBindings.findChildViewById(rootView, id);
      if (anaekranKalanKredi == null) {
        break missingId;
      }

      // Taken from rootView directly because findChildViewById searches only below the root. The
      // cast needs no null check, but a root of another type throws ClassCastException here,
      // before the later lookups run.
      CoordinatorLayout anaekranLayout = (CoordinatorLayout) rootView;

      // id is reassigned before each lookup. If only the tab layout is missing, id holds
      // R.id.anaekran_Tablayout when the block is left.
      id = R.id.anaekran_Tablayout;
      TabLayout anaekranTablayout = ViewBindings.findChildViewById(rootView, id);
      if (anaekranTablayout == null) {
        break missingId;
      }

      id = R.id.anaekran_toolbar;
      MaterialToolbar anaekranToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anaekranToolbar == null) {
        break missingId;
      }

      id = R.id.anaekran_viewPager2;
      ViewPager2 anaekranViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (anaekranViewPager2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; rootView is passed both as the root and as
      // anaekranLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, anaekranKalanKredi, anaekranLayout,
          anaekranTablayout, anaekranToolbar, anaekranViewPager2);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
