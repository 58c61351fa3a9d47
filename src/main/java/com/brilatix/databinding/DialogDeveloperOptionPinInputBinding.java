package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogDeveloperOptionPinInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText pinInputEditText;

  @NonNull
  public final TextInputLayout pinInputLayout;

  /**
   * Takes the pin field and its TextInputLayout as separate references. Nothing here checks that
   * one holds the other.
   */
  public DialogDeveloperOptionPinInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText pinInputEditText,
      @NonNull TextInputLayout pinInputLayout) {
    this.rootView = rootView;
    this.pinInputEditText = pinInputEditText;
    this.pinInputLayout = pinInputLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
