package com.brilatix.miniappsdk.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final TextView title;

  /**
   * All three views must be non-null and stay fixed once set. getRoot hands back the LinearLayout
   * passed first.
   */
  public FragmentPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paymentMethodsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.paymentMethodsList = paymentMethodsList;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
