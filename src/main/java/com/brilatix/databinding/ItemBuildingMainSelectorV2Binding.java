package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBuildingMainSelectorV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View bottomDivider;

  /**
   * topDivider and bottomDivider are both plain View, so swapping them compiles and silently
   * inverts the dividers.
   */
  public ItemBuildingMainSelectorV2Binding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView imageView, @NonNull View topDivider, @NonNull TextView nameText,
      @NonNull View bottomDivider) {
    this.root = root;
    this.imageView = imageView;
    this.topDivider = topDivider;
    this.nameText = nameText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
