/*
 * Gives typed, non-null access to the views of the activity_products_list layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up fourteen child views by
 * id, casts the root to CoordinatorLayout, and hands everything to the private constructor. If any
 * lookup fails, the lookups stop and an exception names the missing id. No binding is ever built
 * with a partial set of views.
 */
package co.belvirex.app.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.search.R;
import co.belvirex.app.utils.customviews.CartIconView;
import co.belvirex.app.utils.customviews.EmptyStateView;
import co.belvirex.commonui.customviews.InlineSelectorPillView;
import co.belvirex.commonui.customviews.SearchBar;

public final class ActivityProductsListBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; it is separate
   * from the rootLayout child field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout actionsCard;

  @NonNull
  public final InlineSelectorPillView activeFilters;

  @NonNull
  public final CartIconView cartIconView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EmptyStateView errorState;

  @NonNull
  public final EmptyStateView errorStateSearch;

  @NonNull
  public final TextView filterBy;

  @NonNull
  public final Toolbar productListToolbar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvRelatedCategories;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView sortByTextView;

  /**
   * Private, so bind is the only way to create a binding; by then every argument has been checked
   * for null.
   */
  private ActivityProductsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionsCard, @NonNull InlineSelectorPillView activeFilters,
      @NonNull CartIconView cartIconView, @NonNull FrameLayout container,
      @NonNull EmptyStateView errorState, @NonNull EmptyStateView errorStateSearch,
      @NonNull TextView filterBy, @NonNull Toolbar productListToolbar,
      @NonNull ProgressBar progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvRelatedCategories,
      @NonNull SearchBar searchBar, @NonNull TextView sortByTextView) {
    this.rootView = rootView;
    this.actionsCard = actionsCard;
    this.activeFilters = activeFilters;
    this.cartIconView = cartIconView;
    this.container = container;
    this.errorState = errorState;
    this.errorStateSearch = errorStateSearch;
    this.filterBy = filterBy;
    this.productListToolbar = productListToolbar;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.rvRelatedCategories = rvRelatedCategories;
    this.searchBar = searchBar;
    this.sortByTextView = sortByTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout params declared on the layout's root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is always the layout's own root view and never the
    // parent; attaching is then done manually. A true attachToParent therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block: a break from any failed lookup skips the constructor and goes to the throw
    // below, so reaching the return proves all fourteen views exist.
    missingId: {
      id = R.id.actionsCard;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared variable type; a view with this id but a different class fails the cast
      // instead of returning null.
      ConstraintLayout actionsCard = ViewBindings.findChildViewById(rootView, id);
      if (actionsCard == null) {
        break missingId;
      }

      id = R.id.activeFilters;
      InlineSelectorPillView activeFilters = ViewBindings.findChildViewById(rootView, id);
      if (activeFilters == null) {
        break missingId;
      }

      id = R.id.cartIconView;
      CartIconView cartIconView = ViewBindings.findChildViewById(rootView, id);
      if (cartIconView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.errorState;
      EmptyStateView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.errorStateSearch;
      EmptyStateView errorStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (errorStateSearch == null) {
        break missingId;
      }

      id = R.id.filterBy;
      TextView filterBy = ViewBindings.findChildViewById(rootView, id);
      if (filterBy == null) {
        break missingId;
      }

      id = R.id.productListToolbar;
      Toolbar productListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListToolbar == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rvRelatedCategories;
      RecyclerView rvRelatedCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedCategories == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.sortByTextView;
      TextView sortByTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByTextView == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a CoordinatorLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityProductsListBinding((CoordinatorLayout) rootView, actionsCard,
          activeFilters, cartIconView, container, errorState, errorStateSearch, filterBy,
          productListToolbar, progressIndicator, recyclerView, rootLayout, rvRelatedCategories,
          searchBar, sortByTextView);
    }
    // id still holds the last id assigned, which is the first one not found. For example, if
    // filterBy is absent, id equals R.id.filterBy and the message ends with its full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
