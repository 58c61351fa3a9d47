package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewProfileMenuItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  /**
   * titleText and subtitleText share a type. If they are swapped, the code still compiles and each
   * TextView is stored in the other's field.
   */
  public ViewProfileMenuItemBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView imageView, @NonNull View divider, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
