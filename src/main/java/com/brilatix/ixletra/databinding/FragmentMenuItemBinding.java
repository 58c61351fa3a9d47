// Generated view binding (layout fragment_menu_item.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds typed references to the root and nine child views of the fragment_menu_item layout;
 * instances come only from bind, directly or through inflate, so every field refers to a view that
 * was found.
 */
public final class FragmentMenuItemBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; bind casts the root view to
   * CoordinatorLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moreInfoTitle;

  @NonNull
  public final TextView moreInfoDescription;

  @NonNull
  public final TextView total;

  /**
   * Private so that the null checks in bind cannot be skipped; it only stores its arguments.
   */
  private FragmentMenuItemBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView backdrop, @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView description, @NonNull TextView moreInfoTitle, @NonNull TextView moreInfoDescription, @NonNull TextView total) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.backdrop = backdrop;
    this.toolbar = toolbar;
    this.title = title;
    this.description = description;
    this.moreInfoTitle = moreInfoTitle;
    this.moreInfoDescription = moreInfoDescription;
    this.total = total;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build the root's layout parameters
   * from, and the root is left unattached.
   */
  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because LayoutInflater would then return the
    // parent instead of the inflated root; the root is added by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the ID that was not found; success returns from inside the block.
    missingId: {
      // Lookups run in field order and stop at the first missing view; for example, if title is
      // absent, appbar through toolbar are found, the break leaves id equal to R.id.title, and the
      // exception names that ID.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_info_title;
      TextView moreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoTitle == null) {
        break missingId;
      }

      id = R.id.more_info_description;
      TextView moreInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoDescription == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new FragmentMenuItemBinding((CoordinatorLayout) rootView, appbar, collapsingToolbarLayout, backdrop, toolbar, title, description, moreInfoTitle, moreInfoDescription, total);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
