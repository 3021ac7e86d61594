/*
 * Binds the fragment_result_page layout, whose root is a ConstraintLayout, to typed public fields.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up six children
 * by id in a fixed order and calls the private constructor only when all are found. A missing
 * child ends in a NullPointerException that names its id. The root itself also serves as
 * resultsFragmentContainer.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.R;

public final class FragmentResultPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout resultsFragmentAdcontainer;

  /**
   * Not looked up by id. This is the same ConstraintLayout object as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout resultsFragmentContainer;

  @NonNull
  public final LinearLayout resultsFragmentParametercontainer;

  @NonNull
  public final RecyclerView resultsFragmentRecyclerview;

  @NonNull
  public final SearchView resultsFragmentSearchview;

  @NonNull
  public final SwipeRefreshLayout resultsFragmentSwiperefreshlayout;

  @NonNull
  public final MaterialButton resultsFragmentTarihbutton;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private FragmentResultPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout resultsFragmentAdcontainer,
      @NonNull ConstraintLayout resultsFragmentContainer,
      @NonNull LinearLayout resultsFragmentParametercontainer,
      @NonNull RecyclerView resultsFragmentRecyclerview,
      @NonNull SearchView resultsFragmentSearchview,
      @NonNull SwipeRefreshLayout resultsFragmentSwiperefreshlayout,
      @NonNull MaterialButton resultsFragmentTarihbutton) {
    this.rootView = rootView;
    this.resultsFragmentAdcontainer = resultsFragmentAdcontainer;
    this.resultsFragmentContainer = resultsFragmentContainer;
    this.resultsFragmentParametercontainer = resultsFragmentParametercontainer;
    this.resultsFragmentRecyclerview = resultsFragmentRecyclerview;
    this.resultsFragmentSearchview = resultsFragmentSearchview;
    this.resultsFragmentSwiperefreshlayout = resultsFragmentSwiperefreshlayout;
    this.resultsFragmentTarihbutton = resultsFragmentTarihbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_result_page, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultPageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of the block to the error below.
    // results_fragment_adcontainer is checked first, so it is reported even if later views are
    // also absent.
    missingId: {
      id = R.id.results_fragment_adcontainer;
      FrameLayout resultsFragmentAdcontainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentAdcontainer == null) {
        break missingId;
      }

      // Cast between the first and second lookups. A wrong root type therefore shows as
      // ClassCastException only when the ad container exists; otherwise the missing-view error
      // wins.
      ConstraintLayout resultsFragmentContainer = (ConstraintLayout) rootView;

      id = R.id.results_fragment_parametercontainer;
      LinearLayout resultsFragmentParametercontainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentParametercontainer == null) {
        break missingId;
      }

      id = R.id.results_fragment_recyclerview;
      RecyclerView resultsFragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.results_fragment_searchview;
      SearchView resultsFragmentSearchview = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentSearchview == null) {
        break missingId;
      }

      id = R.id.results_fragment_swiperefreshlayout;
      SwipeRefreshLayout resultsFragmentSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.results_fragment_tarihbutton;
      MaterialButton resultsFragmentTarihbutton = ViewBindings.findChildViewById(rootView, id);
      if (resultsFragmentTarihbutton == null) {
        break missingId;
      }

      // All six lookups succeeded. The root is cast again and passed both as rootView and as
      // resultsFragmentContainer.
      return new FragmentResultPageBinding((ConstraintLayout) rootView, resultsFragmentAdcontainer,
          resultsFragmentContainer, resultsFragmentParametercontainer, resultsFragmentRecyclerview,
          resultsFragmentSearchview, resultsFragmentSwiperefreshlayout, resultsFragmentTarihbutton);
    }
    // id holds the lookup that returned null, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
