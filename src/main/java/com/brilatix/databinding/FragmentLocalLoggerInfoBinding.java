package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two buttons and three text views under a ConstraintLayout root.
 */
public final class FragmentLocalLoggerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * primaryButton precedes the texts and secondaryButton comes last. Both buttons share a type, as
   * do the three TextViews, so order mistakes compile.
   */
  public FragmentLocalLoggerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView detailText,
      @NonNull AppCompatButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
