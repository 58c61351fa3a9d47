package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBuildOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Unlike most bindings here, root comes last. labelText precedes valueText, and both are
   * TextView.
   */
  public ItemBuildOverviewBinding(@NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
