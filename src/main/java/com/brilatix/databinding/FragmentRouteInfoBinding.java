package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * A ConstraintLayout Group applies its visibility to every view it references. This class holds
 * only the Group, so check what it references before toggling it.
 */
public final class FragmentRouteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three TextView parameters in a row; only position tells them apart, and a swap compiles.
   */
  public FragmentRouteInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group group,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.group = group;
    this.firstText = firstText;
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
