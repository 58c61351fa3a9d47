package com.brilatix.zensarix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.BannerView;

public final class FragmentReportIncidentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatButton reportButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BannerView securityBanner;

  /**
   * Argument order differs from field order: descriptionText comes last, after securityBanner. It
   * is the only TextView, so a misplaced argument fails to compile instead of binding the wrong
   * view.
   */
  public FragmentReportIncidentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton reportButton, @NonNull RecyclerView recyclerView,
      @NonNull BannerView securityBanner, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.recyclerView = recyclerView;
    this.securityBanner = securityBanner;
    this.descriptionText = descriptionText;
  }

  /**
   * The root is always the ConstraintLayout passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
