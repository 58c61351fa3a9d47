package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root itself is a TextView; countText is a separate TextView.
 */
public final class ItemCommunityCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView countText;

  public ItemCommunityCategoryBinding(@NonNull TextView root, @NonNull TextView countText) {
    this.root = root;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
