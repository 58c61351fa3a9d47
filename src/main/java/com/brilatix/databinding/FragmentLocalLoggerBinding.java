package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds five RecyclerView fields plus emptyStateText and toolbar under a ConstraintLayout root.
 */
public final class FragmentLocalLoggerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView threadList;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView logList;

  /**
   * Five RecyclerView parameters are matched only by position. logList comes last, after
   * emptyStateText and toolbar, not next to the other lists.
   */
  public FragmentLocalLoggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterList, @NonNull RecyclerView levelList,
      @NonNull RecyclerView tagList, @NonNull RecyclerView threadList,
      @NonNull TextView emptyStateText, @NonNull Toolbar toolbar, @NonNull RecyclerView logList) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.levelList = levelList;
    this.tagList = tagList;
    this.threadList = threadList;
    this.emptyStateText = emptyStateText;
    this.toolbar = toolbar;
    this.logList = logList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
