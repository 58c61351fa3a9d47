package com.brilatix.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

/**
 * Same shape as ActivityBaseBinding: a frame root plus its progress view. No lookup or null check
 * is done here.
 */
public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DefaultProgressView progressView;

  public ActivityBaseWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
