/*
 * Holds references to a screen's views: three NewProfileItemView rows, a version text, an app bar
 * with a collapsing toolbar, and a toolbar, under a ConstraintLayout root. Instances come only
 * from the constructor, so the caller finds each view itself and passes them in parameter order.
 */
package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.views.NewProfileItemView;

public final class FragmentAboutThisAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NewProfileItemView firstItemView;

  @NonNull
  public final NewProfileItemView secondItemView;

  @NonNull
  public final NewProfileItemView thirdItemView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The three NewProfileItemView parameters share a type, so only their position decides which row
   * becomes first, second or third.
   */
  public FragmentAboutThisAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewProfileItemView firstItemView,
      @NonNull NewProfileItemView secondItemView, @NonNull NewProfileItemView thirdItemView,
      @NonNull TextView versionText, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.thirdItemView = thirdItemView;
    this.versionText = versionText;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root typed as plain View, as ViewBinding declares.
    return rootView;
  }
}
