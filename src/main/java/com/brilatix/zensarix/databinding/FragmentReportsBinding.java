package com.brilatix.zensarix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noActivityDescriptionLine1;

  @NonNull
  public final TextView noActivityDescriptionLine2;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, so the
   * empty-state views can be toggled at once.
   */
  @NonNull
  public final Group noActivityGroup;

  @NonNull
  public final ImageView noActivityIcon;

  @NonNull
  public final TextView noActivityTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * noActivityDescriptionLine1, noActivityDescriptionLine2 and noActivityTitle are all TextViews;
   * swapping them still compiles, so keep this argument order.
   */
  public FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noActivityDescriptionLine1, @NonNull TextView noActivityDescriptionLine2,
      @NonNull Group noActivityGroup, @NonNull ImageView noActivityIcon,
      @NonNull TextView noActivityTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noActivityDescriptionLine1 = noActivityDescriptionLine1;
    this.noActivityDescriptionLine2 = noActivityDescriptionLine2;
    this.noActivityGroup = noActivityGroup;
    this.noActivityIcon = noActivityIcon;
    this.noActivityTitle = noActivityTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
