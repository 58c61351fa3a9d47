/*
 * Binds the item_payments_mobile layout: a ConstraintLayout root holding a checkmark image and a
 * payment-info text. inflate builds the tree and hands its root to bind, which looks up
 * card_selected_payment_checkmark and then mobile_payment_method_info and builds the binding only
 * when both exist.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPaymentsMobileBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView cardSelectedPaymentCheckmark;

	@NonNull
	public final TextView mobilePaymentMethodInfo;

	/**
	 * Field and argument names match the ids bind looks up, and the root comes first as in bind's
	 * call.
	 */
	public ItemPaymentsMobileBinding(@NonNull final ConstraintLayout rootLayout,
	                                 @NonNull final ImageView cardSelectedPaymentCheckmark,
	                                 @NonNull final TextView mobilePaymentMethodInfo) {
		this.rootLayout = rootLayout;
		this.cardSelectedPaymentCheckmark = cardSelectedPaymentCheckmark;
        this.mobilePaymentMethodInfo = mobilePaymentMethodInfo;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemPaymentsMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payments_mobile, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by inflate so the method returns the item root even
      // when attaching; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id.
    missingId: {
      id = R.id.card_selected_payment_checkmark;
      ImageView cardSelectedPaymentCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedPaymentCheckmark == null) {
        break missingId;
      }

      id = R.id.mobile_payment_method_info;
      TextView mobilePaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (mobilePaymentMethodInfo == null) {
        break missingId;
      }

      return new ItemPaymentsMobileBinding((ConstraintLayout) rootView, cardSelectedPaymentCheckmark, mobilePaymentMethodInfo);
    }
    // If the checkmark is absent the text is never searched, and the message names
    // card_selected_payment_checkmark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
