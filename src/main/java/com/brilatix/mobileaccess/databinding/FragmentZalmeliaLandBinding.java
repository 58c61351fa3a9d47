package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.RetryView;
import com.brilatix.mobileaccess.views.ZalmeLiaLandingPageView;

/**
 * The root is the ConstraintLayout; refreshLayout is a child, so getRoot never returns it.
 */
public final class FragmentZalmeliaLandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ZalmeLiaLandingPageView landingPageView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentZalmeliaLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ZalmeLiaLandingPageView landingPageView,
      @NonNull RetryView retryView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.landingPageView = landingPageView;
    this.retryView = retryView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
