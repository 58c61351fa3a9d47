package com.brilatix.miniappsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentMethodCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView methodInfo;

  /**
   * Root comes last here, unlike the field order. The distinct parameter types keep a swapped call
   * from compiling.
   */
  public ItemPaymentMethodCardBinding(@NonNull ImageView icon, @NonNull TextView methodInfo,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.icon = icon;
    this.methodInfo = methodInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
