/*
 * Holds typed references to the nine named child views of the amenity details layout, plus its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the new root to
 * bind. bind can also be called directly on a tree that is already inflated. bind finds each child
 * by id and throws a NullPointerException naming the first id it cannot find, so a binding that
 * bind returns has no null view fields. All fields are final and set once, which ties each binding
 * to one view tree.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAmenityDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageView amenityShareButton;

  @NonNull
  public final TextView amenityToolbarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as passed, with no null checks; bind does those checks before it gets
   * here.
   */
  public FragmentAmenityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton,
      @NonNull ImageView amenityShareButton,
      @NonNull TextView amenityToolbarTitle,
      @NonNull AppBarLayout appbar,
      @NonNull ImageView backdrop,
      @NonNull TextView description,
      @NonNull TextView descriptionTitle,
      @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amenityShareButton = amenityShareButton;
    this.amenityToolbarTitle = amenityToolbarTitle;
    this.appbar = appbar;
    this.backdrop = backdrop;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAmenityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmenityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_amenity_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, and each required child must
   * lie below it.
   */
  @NonNull
  public static FragmentAmenityDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the constructor
    // and reaches the throw below with id still set.
    missingId: {
      // id is assigned before each lookup, so after a break it names the lookup that failed: if
      // backdrop is missing, id stays R.id.backdrop and description, descriptionTitle, title and
      // toolbar are never searched for.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amenity_share_button;
      ImageView amenityShareButton = ViewBindings.findChildViewById(rootView, id);
      if (amenityShareButton == null) {
        break missingId;
      }

      id = R.id.amenity_toolbar_title;
      TextView amenityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (amenityToolbarTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; if rootView is not a ConstraintLayout, the
      // cast throws ClassCastException instead.
      return new FragmentAmenityDetailsBinding((ConstraintLayout) rootView, actionButton, amenityShareButton, amenityToolbarTitle, appbar, backdrop, description, descriptionTitle, title, toolbar);
    }
    // Converts the numeric id back into its full resource name in the form package:type/entry, so
    // the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
