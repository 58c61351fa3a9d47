package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentGarvaRelPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * firstText and secondText share a type, so swapping them at a call site still compiles. Only
   * parameter position decides which field each view lands in.
   */
  public FragmentGarvaRelPoliciesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
