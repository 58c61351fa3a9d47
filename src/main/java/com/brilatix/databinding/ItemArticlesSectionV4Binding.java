package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * root and contentLayout are both ConstraintLayout, so the constructor's first two arguments must
 * not be swapped.
 */
public final class ItemArticlesSectionV4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView thumbnailImage;

  public ItemArticlesSectionV4Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ImageView thumbnailImage) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
