package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the header's views. rootView and contentLayout are separate ConstraintLayout fields, and
 * getRoot always returns rootView, never contentLayout.
 */
public final class NavHeaderMainV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView textView;

  public NavHeaderMainV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imageButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
