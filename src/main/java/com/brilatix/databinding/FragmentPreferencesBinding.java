package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three TextView parameters come first, then toolbar, root and list. Only position tells
   * firstText, secondText and thirdText apart, so a reordered call compiles but binds the wrong
   * views.
   */
  public FragmentPreferencesBinding(@NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    // Assignment order here has no effect; each field takes the parameter of the same name.
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
