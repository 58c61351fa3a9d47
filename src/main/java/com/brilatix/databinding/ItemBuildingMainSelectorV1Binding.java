package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Selector row that binds only a name text beside its root.
 */
public final class ItemBuildingMainSelectorV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView nameText;

  public ItemBuildingMainSelectorV1Binding(@NonNull ConstraintLayout root,
      @NonNull TextView nameText) {
    this.root = root;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
