package com.brilatix.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Every view must be supplied by the caller. getRoot() returns the outer frame, not contentLayout,
 * so the frame is what gets attached or shown.
 */
public final class FragmentConnectivityWarningDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentConnectivityWarningDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView buttonText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonText = buttonText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
