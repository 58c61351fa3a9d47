package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the two texts first and rootLayout third, unlike the field order. Callers must follow
   * this parameter order, and swapping firstText and secondText still compiles.
   */
  public FragmentPathBinding(@NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ConstraintLayout rootLayout, @NonNull Group group,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.group = group;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
