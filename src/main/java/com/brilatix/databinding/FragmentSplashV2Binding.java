package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This splash layout exposes only its root; it has no bound children.
 */
public final class FragmentSplashV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public FragmentSplashV2Binding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
