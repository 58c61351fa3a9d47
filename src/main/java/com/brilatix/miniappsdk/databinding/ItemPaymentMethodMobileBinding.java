/*
 * View binding for a mobile payment method item, whose only looked-up child is a single info text
 * view. inflate() builds the layout and hands it to bind(), which wraps that text view together
 * with the ConstraintLayout root. When the text view is absent, bind() throws a
 * NullPointerException naming the ID.
 */
package com.brilatix.miniappsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.miniappsdk.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentMethodMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mobilePaymentMethodInfo;

  public ItemPaymentMethodMobileBinding(@NonNull TextView mobilePaymentMethodInfo,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.mobilePaymentMethodInfo = mobilePaymentMethodInfo;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so a
    // null parent is allowed only when it is false.
    View root = inflater.inflate(R.layout.item_payment_method_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mobile_payment_method_info;
      TextView mobilePaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (mobilePaymentMethodInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other view type fails with
      // ClassCastException.
      return new ItemPaymentMethodMobileBinding(mobilePaymentMethodInfo, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
