package com.brilatix.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DefaultProgressView progressView;

  public ActivityBaseBinding(@NonNull FrameLayout rootView,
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
