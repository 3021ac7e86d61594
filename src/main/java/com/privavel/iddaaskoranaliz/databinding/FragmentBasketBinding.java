/*
 * Binds the fragment_basket screen to typed references: four MaterialButtons, a RecyclerView, a
 * SearchView, a SwipeRefreshLayout and three LinearLayouts, one of which is the root itself.
 * inflate builds the tree and passes it to bind, which resolves the child ids in a fixed order.
 * bind returns a binding only when all of them exist, and otherwise throws a NullPointerException
 * naming the first absent id. Callers reach the root through getRoot and the rest through the
 * public final fields.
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

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentBasketButtonArama;

  @NonNull
  public final MaterialButton fragmentBasketButtonMacsayisi;

  @NonNull
  public final MaterialButton fragmentBasketButtonPuanla;

  @NonNull
  public final MaterialButton fragmentBasketButtonSatinal;

  /**
   * This field refers to the same object as rootView, because bind takes it from the root instead
   * of looking it up. getRoot and this field therefore return one view.
   */
  @NonNull
  public final LinearLayout fragmentBasketContainer;

  @NonNull
  public final LinearLayout fragmentBasketLayoutMesgul;

  @NonNull
  public final RecyclerView fragmentBasketRecyclerview;

  @NonNull
  public final SearchView fragmentBasketSearchView;

  @NonNull
  public final SwipeRefreshLayout fragmentBasketSwiperefreshlayout;

  @NonNull
  public final LinearLayout fragmentBasketUstpanel;

  /**
   * Private so bind's checks always run first. The ten view arguments arrive in the same order as
   * the field declarations.
   */
  private FragmentBasketBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentBasketButtonArama,
      @NonNull MaterialButton fragmentBasketButtonMacsayisi,
      @NonNull MaterialButton fragmentBasketButtonPuanla,
      @NonNull MaterialButton fragmentBasketButtonSatinal,
      @NonNull LinearLayout fragmentBasketContainer,
      @NonNull LinearLayout fragmentBasketLayoutMesgul,
      @NonNull RecyclerView fragmentBasketRecyclerview,
      @NonNull SearchView fragmentBasketSearchView,
      @NonNull SwipeRefreshLayout fragmentBasketSwiperefreshlayout,
      @NonNull LinearLayout fragmentBasketUstpanel) {
    this.rootView = rootView;
    this.fragmentBasketButtonArama = fragmentBasketButtonArama;
    this.fragmentBasketButtonMacsayisi = fragmentBasketButtonMacsayisi;
    this.fragmentBasketButtonPuanla = fragmentBasketButtonPuanla;
    this.fragmentBasketButtonSatinal = fragmentBasketButtonSatinal;
    this.fragmentBasketContainer = fragmentBasketContainer;
    this.fragmentBasketLayoutMesgul = fragmentBasketLayoutMesgul;
    this.fragmentBasketRecyclerview = fragmentBasketRecyclerview;
    this.fragmentBasketSearchView = fragmentBasketSearchView;
    this.fragmentBasketSwiperefreshlayout = fragmentBasketSwiperefreshlayout;
    this.fragmentBasketUstpanel = fragmentBasketUstpanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the call return the layout root, the view bind expects. A true
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Checks stop at the first miss, so the reported id depends on this order. Example: if both
      // the puanla button and the ustpanel layout are absent, "id" holds
      // fragment_basket_button_puanla at the break.
      id = R.id.fragment_basket_button_arama;
      // The found view is cast to the declared type, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      MaterialButton fragmentBasketButtonArama = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketButtonArama == null) {
        break missingId;
      }

      id = R.id.fragment_basket_button_macsayisi;
      MaterialButton fragmentBasketButtonMacsayisi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketButtonMacsayisi == null) {
        break missingId;
      }

      id = R.id.fragment_basket_button_puanla;
      MaterialButton fragmentBasketButtonPuanla = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketButtonPuanla == null) {
        break missingId;
      }

      id = R.id.fragment_basket_button_satinal;
      MaterialButton fragmentBasketButtonSatinal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketButtonSatinal == null) {
        break missingId;
      }

      // The container is the root itself, which is why it has no lookup: findChildViewById
      // searches only below the root and would not match the root's own id. The cast runs before
      // the remaining lookups, so a non-LinearLayout root throws ClassCastException even if later
      // views are also missing.
      LinearLayout fragmentBasketContainer = (LinearLayout) rootView;

      // "id" is set again here because the container step left it holding the satinal button's id.
      // Without this, a miss below would report the wrong view.
      id = R.id.fragment_basket_layout_mesgul;
      LinearLayout fragmentBasketLayoutMesgul = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketLayoutMesgul == null) {
        break missingId;
      }

      id = R.id.fragment_basket_recyclerview;
      RecyclerView fragmentBasketRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_basket_search_view;
      SearchView fragmentBasketSearchView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketSearchView == null) {
        break missingId;
      }

      id = R.id.fragment_basket_swiperefreshlayout;
      SwipeRefreshLayout fragmentBasketSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.fragment_basket_ustpanel;
      LinearLayout fragmentBasketUstpanel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasketUstpanel == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object that already passed the
      // container cast above.
      return new FragmentBasketBinding((LinearLayout) rootView, fragmentBasketButtonArama,
          fragmentBasketButtonMacsayisi, fragmentBasketButtonPuanla, fragmentBasketButtonSatinal,
          fragmentBasketContainer, fragmentBasketLayoutMesgul, fragmentBasketRecyclerview,
          fragmentBasketSearchView, fragmentBasketSwiperefreshlayout, fragmentBasketUstpanel);
    }
    // The int id becomes its package:type/entry resource name, so the exception text names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
