/*
 * Wraps the kupon_basliklar layout. Its LinearLayout root exposes no child views, so a binding
 * holds only the root. inflate builds the layout and passes it to bind, which does no id lookups
 * and just checks and casts the root.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.privavel.iddaaskoranaliz.R;

public final class KuponBasliklarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private KuponBasliklarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuponBasliklarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuponBasliklarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kupon_basliklar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuponBasliklarBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. A null root gets a NullPointerException whose
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new KuponBasliklarBinding((LinearLayout) rootView);
  }
}
