package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewProfileItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textView;

  /**
   * Arguments are imageView, containerLayout, textView, while ViewNewProfileItemBinding takes
   * textView before containerLayout. Mixing the two up fails to compile only because the types
   * differ.
   */
  public ViewProfileItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textView) {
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
