package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Adds appBar and collapsingToolbar over V1. It also has descriptionText where V1 has primaryText
 * and secondaryText, so the two bindings are not interchangeable.
 */
public final class FragmentNotificationSettingsV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Callers pass views by position. AppCompatTextView is a TextView, so swapping titleText and
   * descriptionText still compiles and binds the wrong views.
   */
  public FragmentNotificationSettingsV2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView titleText, @NonNull TextView descriptionText,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
