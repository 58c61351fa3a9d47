package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHavingTroubleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView actionText;

  /**
   * A ConstraintLayout Group toggles visibility of its referenced views together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public FragmentHavingTroubleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView actionText, @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
