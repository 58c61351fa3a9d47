package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBuildingV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView addressText;

  /**
   * The parameter order (image, name, address, root) differs from the field order. nameText and
   * addressText are both TextView.
   */
  public ItemBuildingV1Binding(@NonNull ImageView imageView, @NonNull TextView nameText,
      @NonNull TextView addressText, @NonNull ConstraintLayout root) {
    this.root = root;
    this.nameText = nameText;
    this.imageView = imageView;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
