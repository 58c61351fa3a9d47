package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewNewProfileItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textView;

  /**
   * Parameters are ordered imageView, textView, containerLayout, which differs from this class's
   * field order and from ViewProfileItemBinding. Positional callers must follow this order.
   */
  public ViewNewProfileItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
