package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has a Toolbar but no AppBarLayout or CollapsingToolbarLayout, unlike the V2 binding. Code shared
 * between the two cannot assume those fields exist.
 */
public final class FragmentNotificationSettingsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentNotificationSettingsV1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView titleText, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull Toolbar toolbar) {
    // Assignment only; @NonNull is not checked at runtime.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
