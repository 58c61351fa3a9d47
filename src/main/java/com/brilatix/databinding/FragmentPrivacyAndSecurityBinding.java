package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.views.NewProfileItemView;

/**
 * Four NewProfileItemView rows plus a collapsing app bar. The rows share one type, so each row's
 * meaning comes only from its position in the constructor.
 */
public final class FragmentPrivacyAndSecurityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NewProfileItemView firstItem;

  @NonNull
  public final NewProfileItemView secondItem;

  @NonNull
  public final NewProfileItemView thirdItem;

  @NonNull
  public final NewProfileItemView fourthItem;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPrivacyAndSecurityBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NewProfileItemView firstItem, @NonNull NewProfileItemView secondItem,
      @NonNull NewProfileItemView thirdItem, @NonNull NewProfileItemView fourthItem,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
