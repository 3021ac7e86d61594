/*
 * Gives typed access to the views of the fragment_football layout, so callers need no repeated
 * lookups. Either inflate overload builds the layout, optionally adds it to a parent, and hands
 * its root to bind. bind finds each required child by id and passes them all to the private
 * constructor. Because bind is the only place an instance is made, every public field is set once
 * and is non-null whenever a binding exists. bind can also be called directly on a view that was
 * inflated elsewhere.
 */
package com.privavel.iddaaskoranaliz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.privavel.iddaaskoranaliz.R;

public final class FragmentFootballBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so it satisfies the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentFootballButtonArama;

  @NonNull
  public final MaterialButton fragmentFootballButtonKupon;

  @NonNull
  public final MaterialButton fragmentFootballButtonMacsayisi;

  @NonNull
  public final MaterialButton fragmentFootballButtonManuelanaliz;

  @NonNull
  public final MaterialButton fragmentFootballButtonPuanla;

  @NonNull
  public final MaterialButton fragmentFootballButtonSatinal;

  /**
   * This field is not looked up by id. bind fills it with the root view itself, so it is the same
   * LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentFootballContainer;

  @NonNull
  public final LinearLayout fragmentFootballLayoutMesgul;

  @NonNull
  public final RecyclerView fragmentFootballRecyclerview;

  @NonNull
  public final SearchView fragmentFootballSearchView;

  @NonNull
  public final SwipeRefreshLayout fragmentFootballSwiperefreshlayout;

  @NonNull
  public final LinearLayout fragmentFootballUstpanel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view argument for null.
   */
  private FragmentFootballBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentFootballButtonArama,
      @NonNull MaterialButton fragmentFootballButtonKupon,
      @NonNull MaterialButton fragmentFootballButtonMacsayisi,
      @NonNull MaterialButton fragmentFootballButtonManuelanaliz,
      @NonNull MaterialButton fragmentFootballButtonPuanla,
      @NonNull MaterialButton fragmentFootballButtonSatinal,
      @NonNull LinearLayout fragmentFootballContainer,
      @NonNull LinearLayout fragmentFootballLayoutMesgul,
      @NonNull RecyclerView fragmentFootballRecyclerview,
      @NonNull SearchView fragmentFootballSearchView,
      @NonNull SwipeRefreshLayout fragmentFootballSwiperefreshlayout,
      @NonNull LinearLayout fragmentFootballUstpanel) {
    this.rootView = rootView;
    this.fragmentFootballButtonArama = fragmentFootballButtonArama;
    this.fragmentFootballButtonKupon = fragmentFootballButtonKupon;
    this.fragmentFootballButtonMacsayisi = fragmentFootballButtonMacsayisi;
    this.fragmentFootballButtonManuelanaliz = fragmentFootballButtonManuelanaliz;
    this.fragmentFootballButtonPuanla = fragmentFootballButtonPuanla;
    this.fragmentFootballButtonSatinal = fragmentFootballButtonSatinal;
    this.fragmentFootballContainer = fragmentFootballContainer;
    this.fragmentFootballLayoutMesgul = fragmentFootballLayoutMesgul;
    this.fragmentFootballRecyclerview = fragmentFootballRecyclerview;
    this.fragmentFootballSearchView = fragmentFootballSearchView;
    this.fragmentFootballSwiperefreshlayout = fragmentFootballSwiperefreshlayout;
    this.fragmentFootballUstpanel = fragmentFootballUstpanel;
  }

  /**
   * Returns the LinearLayout the layout was inflated into, which is the view to place on screen or
   * add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. The parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_football, parent, false);
    // Passing attachToParent true requires a non-null parent, because addView is then called on
    // it. If parent is null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFootballBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor
    // and falls through to the error below. Views are checked in this order, so when several are
    // missing only the earliest one, fragment_football_button_arama first, is reported.
    missingId: {
      id = R.id.fragment_football_button_arama;
      MaterialButton fragmentFootballButtonArama = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonArama == null) {
        break missingId;
      }

      id = R.id.fragment_football_button_kupon;
      MaterialButton fragmentFootballButtonKupon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonKupon == null) {
        break missingId;
      }

      id = R.id.fragment_football_button_macsayisi;
      MaterialButton fragmentFootballButtonMacsayisi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonMacsayisi == null) {
        break missingId;
      }

      id = R.id.fragment_football_button_manuelanaliz;
      MaterialButton fragmentFootballButtonManuelanaliz = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonManuelanaliz == null) {
        break missingId;
      }

      id = R.id.fragment_football_button_puanla;
      MaterialButton fragmentFootballButtonPuanla = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonPuanla == null) {
        break missingId;
      }

      id = R.id.fragment_football_button_satinal;
      MaterialButton fragmentFootballButtonSatinal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballButtonSatinal == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up. A root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error, but
      // only after the six button lookups have passed.
      LinearLayout fragmentFootballContainer = (LinearLayout) rootView;

      id = R.id.fragment_football_layout_mesgul;
      LinearLayout fragmentFootballLayoutMesgul = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballLayoutMesgul == null) {
        break missingId;
      }

      id = R.id.fragment_football_recyclerview;
      RecyclerView fragmentFootballRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_football_search_view;
      SearchView fragmentFootballSearchView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballSearchView == null) {
        break missingId;
      }

      id = R.id.fragment_football_swiperefreshlayout;
      SwipeRefreshLayout fragmentFootballSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.fragment_football_ustpanel;
      LinearLayout fragmentFootballUstpanel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFootballUstpanel == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups found a view. The root is passed twice, once as
      // rootView and once as the container field.
      return new FragmentFootballBinding((LinearLayout) rootView, fragmentFootballButtonArama,
          fragmentFootballButtonKupon, fragmentFootballButtonMacsayisi,
          fragmentFootballButtonManuelanaliz, fragmentFootballButtonPuanla,
          fragmentFootballButtonSatinal, fragmentFootballContainer, fragmentFootballLayoutMesgul,
          fragmentFootballRecyclerview, fragmentFootballSearchView,
          fragmentFootballSwiperefreshlayout, fragmentFootballUstpanel);
    }
    // Reached only through break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
