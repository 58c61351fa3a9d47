package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetConfirmationV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  /**
   * positiveButton and negativeButton share a type. Passing them in the wrong order compiles and
   * silently swaps the two actions.
   */
  public BottomSheetConfirmationV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
