/*
 * Binds the activity_web_view_ layout to typed view references. inflate builds the view tree, and
 * bind looks up its three required children by id and wraps them with the root, so callers do not
 * repeat findViewById. Every instance comes from bind, so a binding either holds all three views
 * or is never made.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.privavel.iddaaskoranaliz.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar webviewProgressbar;

  @NonNull
  public final MaterialToolbar webviewToolbar;

  @NonNull
  public final WebView webviewWebview;

  /**
   * Private so that the null checks in bind run before any instance exists.
   */
  private ActivityWebViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar webviewProgressbar, @NonNull MaterialToolbar webviewToolbar,
      @NonNull WebView webviewWebview) {
    this.rootView = rootView;
    this.webviewProgressbar = webviewProgressbar;
    this.webviewToolbar = webviewToolbar;
    this.webviewWebview = webviewWebview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs. Attaching is then done by hand, so a true flag needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.activity_web_view_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.webview_progressbar;
      ProgressBar webviewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressbar == null) {
        break missingId;
      }

      id = R.id.webview_toolbar;
      MaterialToolbar webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }

      id = R.id.webview_webview;
      WebView webviewWebview = ViewBindings.findChildViewById(rootView, id);
      if (webviewWebview == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of another type raises
      // ClassCastException here, not the missing-view error.
      return new ActivityWebViewBinding((CoordinatorLayout) rootView, webviewProgressbar,
          webviewToolbar, webviewWebview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the first view, in check order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
