package com.brilatix.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so getRoot() offers no layout-specific API.
 */
public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Parameters run icon, title, description. titleText and descriptionText share a type, so
   * swapping them still compiles.
   */
  public ViewBannerBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView descriptionText;

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
