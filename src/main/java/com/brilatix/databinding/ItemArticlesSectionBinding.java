package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemArticlesSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView seeAllText;

  /**
   * titleText and seeAllText are both TextView; swapping them compiles but misbinds.
   */
  public ItemArticlesSectionBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView seeAllText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.seeAllText = seeAllText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
