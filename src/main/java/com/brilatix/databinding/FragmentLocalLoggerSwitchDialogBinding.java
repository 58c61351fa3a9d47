package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a close ImageButton and the platform android.widget.Switch, not a library switch widget.
 */
public final class FragmentLocalLoggerSwitchDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Switch enableSwitch;

  /**
   * rootView comes first, then closeButton, then enableSwitch.
   */
  public FragmentLocalLoggerSwitchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull Switch enableSwitch) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.enableSwitch = enableSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
