package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row for one amenity, showing an icon and a name text.
 */
public final class ItemAmenityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  public ItemAmenityBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView nameText) {
    this.root = root;
    this.icon = icon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
