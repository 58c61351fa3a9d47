package com.brilatix.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brilatix.core.modules.components.DefaultProgressView;

/**
 * Stores the six views exactly as given. Nothing here verifies that they belong to rootView's
 * hierarchy, so callers must pass children of that root.
 */
public final class FragmentNoConnectionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final DefaultProgressView progressView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  public FragmentNoConnectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText,
      @NonNull DefaultProgressView progressView, @NonNull ImageView iconImage,
      @NonNull TextView messageText, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressView = progressView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
