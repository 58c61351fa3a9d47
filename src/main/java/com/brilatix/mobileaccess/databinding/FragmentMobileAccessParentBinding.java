package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.views.RetryView;

/**
 * The root stays the ConstraintLayout; refreshLayout is one of its children, and getRoot never
 * returns it.
 */
public final class FragmentMobileAccessParentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * messageText and titleText share a type, so swapping them compiles but binds each to the other
   * view.
   */
  public FragmentMobileAccessParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup, @NonNull TextView messageText, @NonNull RetryView retryView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.messageText = messageText;
    this.retryView = retryView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
