/*
 * Binds the search screen's layout. inflate creates the views and then calls bind, which looks up
 * every required child by id. bind checks the ids in a fixed order and stops at the first one
 * missing. The root view must be a LinearLayout, because bind casts it.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.search.R;
import co.belvirex.app.utils.customviews.CartIconView;
import co.belvirex.app.utils.customviews.EmptyStateView;
import co.belvirex.commonui.customviews.InlineSelectorPillView;
import co.belvirex.commonui.customviews.SearchBar;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for R.layout.fragment_search. Each public field is a view from that layout that must be present, or bind() throws.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, after the cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout barcodeScannerLayout;

  @NonNull
  public final CartIconView cartIconView;

  @NonNull
  public final InlineSelectorPillView collectionsRecommendationsView;

  @NonNull
  public final FrameLayout photoSearchLayout;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final EmptyStateView searchEmptyStateView;

  @NonNull
  public final RecyclerView searchProductsRecyclerView;

  @NonNull
  public final InlineSelectorPillView searchRecommendationsView;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout barcodeScannerLayout, @NonNull CartIconView cartIconView, @NonNull InlineSelectorPillView collectionsRecommendationsView, @NonNull FrameLayout photoSearchLayout, @NonNull ProgressBar progressIndicator, @NonNull SearchBar searchBar, @NonNull EmptyStateView searchEmptyStateView, @NonNull RecyclerView searchProductsRecyclerView, @NonNull InlineSelectorPillView searchRecommendationsView, @NonNull Toolbar searchToolbar, @NonNull TabLayout tabLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barcodeScannerLayout = barcodeScannerLayout;
    this.cartIconView = cartIconView;
    this.collectionsRecommendationsView = collectionsRecommendationsView;
    this.photoSearchLayout = photoSearchLayout;
    this.progressIndicator = progressIndicator;
    this.searchBar = searchBar;
    this.searchEmptyStateView = searchEmptyStateView;
    this.searchProductsRecyclerView = searchProductsRecyclerView;
    this.searchRecommendationsView = searchRecommendationsView;
    this.searchToolbar = searchToolbar;
    this.tabLayout = tabLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and there is no parent to resolve the root's
   * layout params against.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself afterwards, so bind gets the
    // layout's own root rather than the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Labelled block: any missing view breaks out to the throw below, and reaching the return
    // means all twelve views were found.
    missingId: {
      id = R.id.barcodeScannerLayout;
      // findChildViewById searches rootView's children for the id and returns null when none
      // matches.
      FrameLayout barcodeScannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerLayout == null) {
        break missingId;
      }

      id = R.id.cartIconView;
      CartIconView cartIconView = ViewBindings.findChildViewById(rootView, id);
      if (cartIconView == null) {
        break missingId;
      }

      id = R.id.collectionsRecommendationsView;
      // This field and searchRecommendationsView have the same type and are told apart only by
      // their ids.
      InlineSelectorPillView collectionsRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (collectionsRecommendationsView == null) {
        break missingId;
      }

      id = R.id.photoSearchLayout;
      FrameLayout photoSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoSearchLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchEmptyStateView;
      EmptyStateView searchEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyStateView == null) {
        break missingId;
      }

      id = R.id.searchProductsRecyclerView;
      RecyclerView searchProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchProductsRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchRecommendationsView;
      InlineSelectorPillView searchRecommendationsView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecommendationsView == null) {
        break missingId;
      }

      id = R.id.searchToolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that isn't a LinearLayout
      // throws ClassCastException here.
      return new FragmentSearchBinding((LinearLayout) rootView, barcodeScannerLayout, cartIconView, collectionsRecommendationsView, photoSearchLayout, progressIndicator, searchBar, searchEmptyStateView, searchProductsRecyclerView, searchRecommendationsView, searchToolbar, tabLayout, titleTextView);
    }
    // For example, if tabLayout is absent, id still holds R.id.tabLayout, and getResourceName
    // gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that handles this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
