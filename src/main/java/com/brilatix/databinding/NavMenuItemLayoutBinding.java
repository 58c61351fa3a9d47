package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one menu item's views. The root is typed as a plain View, so a caller that needs a
 * specific layout type must cast it.
 */
public final class NavMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public NavMenuItemLayoutBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
