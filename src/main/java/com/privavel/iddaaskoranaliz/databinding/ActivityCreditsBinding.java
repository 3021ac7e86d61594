/*
 * View binding for the activity_credits layout, whose only required child is the toolbar. inflate
 * builds the layout without attaching it and adds it to the parent when asked. bind looks up
 * credits_toolbar and either returns a binding or throws a NullPointerException naming the missing
 * ID.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.privavel.iddaaskoranaliz.R;

public final class ActivityCreditsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar creditsToolbar;

  private ActivityCreditsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar creditsToolbar) {
    this.rootView = rootView;
    this.creditsToolbar = creditsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters; addView
    // below does the actual attaching.
    View root = inflater.inflate(R.layout.activity_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditsBinding bind(@NonNull View rootView) {
    int id;
    // Same labeled-block pattern as the other bindings: a failed lookup skips the return and
    // reaches the throw with id still set to credits_toolbar.
    missingId: {
      id = R.id.credits_toolbar;
      MaterialToolbar creditsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (creditsToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreditsBinding((CoordinatorLayout) rootView, creditsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
