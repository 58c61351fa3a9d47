package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the first splash layout: a content layout, a logo, a progress bar, and background and
 * overlay images.
 */
public final class FragmentSplashV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView overlayImage;

  public FragmentSplashV1Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull ImageView backgroundImage,
      @NonNull ImageView overlayImage) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.backgroundImage = backgroundImage;
    this.overlayImage = overlayImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
