package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;

/**
 * The root here is a CoordinatorLayout, not a ConstraintLayout, so code that casts getRoot() must
 * use that type.
 */
public final class FragmentSpotlightBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SRHorizontalRecyclerLayout horizontalList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every argument has a distinct type, so a reordered call fails to compile rather than
   * misbinding.
   */
  public FragmentSpotlightBinding(@NonNull CoordinatorLayout root,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SRHorizontalRecyclerLayout horizontalList, @NonNull Toolbar toolbar) {
    this.root = root;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
    this.horizontalList = horizontalList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
