/*
 * Inflate creates the fragment_my_account view tree and passes it to bind, which looks up each
 * required child by ID and builds the binding only once all six are found. The lookup stops at the
 * first absent ID and throws a NullPointerException naming that resource, so a layout that drops
 * or renames one of these IDs fails at bind time, not at first use.
 */
package co.belvirex.app.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.account.R;
import co.belvirex.app.utils.customviews.EmptyStateView;

/**
 * Typed references to the views of fragment_my_account. Every field is non-null once bind returns.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountMenuRecyclerView;

  @NonNull
  public final TextView hiUserLabel;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final LinearLayout recentlyViewedSection;

  @NonNull
  public final EmptyStateView recentlyViewedEmptyStateView;

  @NonNull
  public final RecyclerView recentlyViewedRecyclerView;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentMyAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accountMenuRecyclerView, @NonNull TextView hiUserLabel, @NonNull ProgressBar progressIndicator, @NonNull LinearLayout recentlyViewedSection, @NonNull EmptyStateView recentlyViewedEmptyStateView, @NonNull RecyclerView recentlyViewedRecyclerView) {
    this.rootView = rootView;
    this.accountMenuRecyclerView = accountMenuRecyclerView;
    this.hiUserLabel = hiUserLabel;
    this.progressIndicator = progressIndicator;
    this.recentlyViewedSection = recentlyViewedSection;
    this.recentlyViewedEmptyStateView = recentlyViewedEmptyStateView;
    this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here and the root is added by hand, so layout params still come
    // from parent while bind gets the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the error after the block can name it.
    int id;
    // Each failed lookup breaks out of this labelled block; only a full set of views reaches the
    // return.
    missingId: {
      id = R.id.accountMenuRecyclerView;
      RecyclerView accountMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.hiUserLabel;
      TextView hiUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (hiUserLabel == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recentlyViewedSection;
      LinearLayout recentlyViewedSection = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedSection == null) {
        break missingId;
      }

      id = R.id.recentlyViewedEmptyStateView;
      EmptyStateView recentlyViewedEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedEmptyStateView == null) {
        break missingId;
      }

      id = R.id.recentlyViewedRecyclerView;
      RecyclerView recentlyViewedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMyAccountBinding((LinearLayout) rootView, accountMenuRecyclerView, hiUserLabel, progressIndicator, recentlyViewedSection, recentlyViewedEmptyStateView, recentlyViewedRecyclerView);
    }
    // Example: if hiUserLabel is absent, id still holds R.id.hiUserLabel here and the message ends
    // with its full resource name; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
