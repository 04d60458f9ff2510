/*
 * Wraps the activity_generic layout so callers reach its root ConstraintLayout, its fragment host
 * and its toolbar as typed fields instead of repeated ID lookups. Either inflate overload builds
 * the view tree and passes its root to bind, which resolves each required child and creates the
 * object, or throws if a child is absent.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.R;

public final class ActivityGenericBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView genericNavHost;

  @NonNull
  public final Toolbar genericToolbar;

  private ActivityGenericBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView genericNavHost,
      @NonNull Toolbar genericToolbar) {
    this.rootView = rootView;
    this.container = container;
    this.genericNavHost = genericNavHost;
    this.genericToolbar = genericToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view itself only when asked, so bind receives
    // the layout's own root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, with id still holding the ID
    // that was not found.
    missingId: {
      // container is the root itself, cast rather than looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.genericNavHost;
      FragmentContainerView genericNavHost = ViewBindings.findChildViewById(rootView, id);
      if (genericNavHost == null) {
        break missingId;
      }

      id = R.id.genericToolbar;
      Toolbar genericToolbar = ViewBindings.findChildViewById(rootView, id);
      if (genericToolbar == null) {
        break missingId;
      }

      return new ActivityGenericBinding((ConstraintLayout) rootView, container, genericNavHost,
          genericToolbar);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
