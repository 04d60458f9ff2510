/*
 * Gives typed access to the activity_home layout: several image and text views, a country spinner,
 * a cart icon, a logout button, a Compose host, a toolbar and the main fragment host. The inflate
 * overloads build the tree and pass its root to bind. bind resolves thirteen child views by ID in
 * a fixed order and stops at the first missing one, throwing an exception that names it. Every
 * field is final and set once in the private constructor, so a binding object holds every view or
 * is never created.
 */
package co.belvirex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.R;
import co.belvirex.app.utils.customviews.CartIconView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as parentLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Typed as the app's own CartIconView, so the child lookup in bind returns that class.
   */
  @NonNull
  public final CartIconView cartIconView;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView endNavItemIcon;

  @NonNull
  public final TextView endNavItemText;

  @NonNull
  public final ComposeView homeComposeView;

  @NonNull
  public final ConstraintLayout logoutButton;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final FragmentContainerView mainNavHost;

  /**
   * Not a looked-up child: bind fills it by casting the root view, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView startNavItemIcon;

  @NonNull
  public final TextView startNavItemText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topbarLayout;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull CartIconView cartIconView, @NonNull Spinner countrySpinner,
      @NonNull ImageView endNavItemIcon, @NonNull TextView endNavItemText,
      @NonNull ComposeView homeComposeView, @NonNull ConstraintLayout logoutButton,
      @NonNull ImageView logoutIcon, @NonNull FragmentContainerView mainNavHost,
      @NonNull ConstraintLayout parentLayout, @NonNull ImageView startNavItemIcon,
      @NonNull TextView startNavItemText, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topbarLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.cartIconView = cartIconView;
    this.countrySpinner = countrySpinner;
    this.endNavItemIcon = endNavItemIcon;
    this.endNavItemText = endNavItemText;
    this.homeComposeView = homeComposeView;
    this.logoutButton = logoutButton;
    this.logoutIcon = logoutIcon;
    this.mainNavHost = mainNavHost;
    this.parentLayout = parentLayout;
    this.startNavItemIcon = startNavItemIcon;
    this.startNavItemText = startNavItemText;
    this.toolbar = toolbar;
    this.topbarLayout = topbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, so the caller must place the returned root, for example
    // as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's root; the view is added to
    // parent afterward only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the ID that failed
    // and the code after the block can report it.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in the
      // order is reported, for example appLogo before toolbar.
      id = R.id.appLogo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.cartIconView;
      CartIconView cartIconView = ViewBindings.findChildViewById(rootView, id);
      if (cartIconView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.endNavItemIcon;
      ImageView endNavItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (endNavItemIcon == null) {
        break missingId;
      }

      id = R.id.endNavItemText;
      TextView endNavItemText = ViewBindings.findChildViewById(rootView, id);
      if (endNavItemText == null) {
        break missingId;
      }

      id = R.id.homeComposeView;
      ComposeView homeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (homeComposeView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      ConstraintLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logoutIcon;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      id = R.id.mainNavHost;
      FragmentContainerView mainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHost == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.startNavItemIcon;
      ImageView startNavItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (startNavItemIcon == null) {
        break missingId;
      }

      id = R.id.startNavItemText;
      TextView startNavItemText = ViewBindings.findChildViewById(rootView, id);
      if (startNavItemText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbarLayout;
      RelativeLayout topbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as parentLayout, after all thirteen lookups have
      // succeeded.
      return new ActivityHomeBinding((ConstraintLayout) rootView, appLogo, cartIconView,
          countrySpinner, endNavItemIcon, endNavItemText, homeComposeView, logoutButton, logoutIcon,
          mainNavHost, parentLayout, startNavItemIcon, startNavItemText, toolbar, topbarLayout);
    }
    // getResourceName gives the name in package:type/entry form; if the toolbar lookup failed, the
    // message ends with the name whose entry is toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
