package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Three TextViews, a toolbar and detailsList under a ConstraintLayout root.
 */
public final class FragmentLocalLoggerDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the other bindings, rootView is the fifth argument, not the first. The three TextView
   * parameters share a type, so an order mistake still compiles.
   */
  public FragmentLocalLoggerDetailsBinding(@NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView detailsList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsList = detailsList;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
