package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class BottomSheetEnvironmentSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * inputEditText and inputLayout are stored as separate references. Nothing here checks that the
   * edit text sits inside this layout.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final DefaultProgressView progressView;

  /**
   * Takes eleven views in a fixed order. titleText, labelText, hintText and errorText are all
   * TextViews, so a misordered call compiles and binds the wrong text.
   */
  public BottomSheetEnvironmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ImageView iconImage,
      @NonNull AppCompatButton confirmButton, @NonNull TextView labelText,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull DefaultProgressView progressView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.labelText = labelText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.errorText = errorText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
