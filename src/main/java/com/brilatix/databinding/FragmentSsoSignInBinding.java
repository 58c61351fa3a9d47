package com.brilatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Sign-in screen with a LinearLayout container, a title and a description.
 */
public final class FragmentSsoSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  /**
   * titleText and descriptionText are both TextView, so swapping them at a call site compiles and
   * silently misbinds.
   */
  public FragmentSsoSignInBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
