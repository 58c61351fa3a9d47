package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.brilatix.views.ProfileMenuItemView;

/**
 * Eighteen references: six ProfileMenuItemView rows, seven TextViews, an avatar, toolbar,
 * collapsing toolbar and two layouts. rootLayout is a CoordinatorLayout and contentLayout a
 * ConstraintLayout; only rootLayout is returned as the root.
 */
public final class FragmentProfileV1Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProfileMenuItemView firstMenuItem;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ProfileMenuItemView secondMenuItem;

  @NonNull
  public final ProfileMenuItemView thirdMenuItem;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ProfileMenuItemView fourthMenuItem;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final ProfileMenuItemView fifthMenuItem;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProfileMenuItemView sixthMenuItem;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameter order matches the field list exactly and interleaves texts with menu items. Many
   * arguments share a type, so a misordered call still compiles. Keep both lists in step when
   * adding or removing a view.
   */
  public FragmentProfileV1Binding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView nameText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ProfileMenuItemView firstMenuItem, @NonNull TextView emailText,
      @NonNull TextView phoneText, @NonNull TextView addressText,
      @NonNull ProfileMenuItemView secondMenuItem, @NonNull ProfileMenuItemView thirdMenuItem,
      @NonNull TextView fourthText, @NonNull ProfileMenuItemView fourthMenuItem,
      @NonNull TextView fifthText, @NonNull ProfileMenuItemView fifthMenuItem,
      @NonNull ShapeableImageView avatarImage, @NonNull TextView headerText,
      @NonNull Toolbar toolbar, @NonNull ProfileMenuItemView sixthMenuItem,
      @NonNull ConstraintLayout contentLayout) {
    // Plain stores with no checks; a null argument is kept and fails only when that field is used.
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.collapsingToolbar = collapsingToolbar;
    this.firstMenuItem = firstMenuItem;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.secondMenuItem = secondMenuItem;
    this.thirdMenuItem = thirdMenuItem;
    this.fourthText = fourthText;
    this.fourthMenuItem = fourthMenuItem;
    this.fifthText = fifthText;
    this.fifthMenuItem = fifthMenuItem;
    this.avatarImage = avatarImage;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.sixthMenuItem = sixthMenuItem;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
