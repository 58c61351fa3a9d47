package com.brilatix.miniappsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentMethodMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView methodInfo;

  /**
   * Root is the second parameter. This binding has no icon view, only the method text.
   */
  public ItemPaymentMethodMobileBinding(@NonNull TextView methodInfo,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.methodInfo = methodInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
