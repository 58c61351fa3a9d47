package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentArticleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  /**
   * This nested binding is held as given. Its views are reached through it, not through fields of
   * this class.
   */
  @NonNull
  public final ContentArticleViewBinding contentBinding;

  /**
   * rootView and contentLayout are both ConstraintLayouts, so swapping them compiles, and
   * getRoot() would then return the inner layout.
   */
  public FragmentArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView dateText, @NonNull ContentArticleViewBinding contentBinding) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
