/*
 * Binds the item_payments_card layout, whose root is a SwipeRevealLayout from the
 * swipereveallayout library, holding an icon, a title, a second image, a delete text, a front
 * LinearLayout, an inner ConstraintLayout and a nested SwipeRevealLayout. inflate creates the tree
 * and forwards its root to bind, which finds seven children by id in a fixed order and builds the
 * binding only when all are present. Several fields are named differently from the ids they hold,
 * so the id-to-field mapping in bind is the reference.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class ItemPaymentsCardBinding implements ViewBinding {
	/**
	 * The outer swipe layout and the one getRoot returns; nestedSwipeLayout is a different view
	 * found inside it.
	 */
	@NonNull
	public final SwipeRevealLayout swipeLayout;

	@NonNull
	public final ImageView cardPaymentIcon;

	@NonNull
	public final TextView cardPaymentMethodInfo;

	/**
	 * Holds the view found by R.id.delete_icon.
	 */
	@NonNull
	public final ImageView cardSelectedPaymentCheckmark;

	@NonNull
	public final TextView delete;

	/**
	 * Holds the view with id front_layout.
	 */
	@NonNull
	public final LinearLayout paymentCardRoot;

	/**
	 * Holds the view with id content_layout.
	 */
	@NonNull
	public final ConstraintLayout deleteLayout;

	@NonNull
	public final SwipeRevealLayout nestedSwipeLayout;

	/**
	 * The two ImageViews and the two TextViews alternate here, so passing them in swapped order
	 * still compiles; bind supplies them in this exact order.
	 */
	public ItemPaymentsCardBinding(@NonNull final SwipeRevealLayout swipeLayout, @NonNull final ImageView cardPaymentIcon
			, @NonNull final TextView cardPaymentMethodInfo, @NonNull final ImageView cardSelectedPaymentCheckmark
			, @NonNull final TextView delete, @NonNull final LinearLayout paymentCardRoot
			, @NonNull final ConstraintLayout deleteLayout, @NonNull final SwipeRevealLayout nestedSwipeLayout) {
		this.swipeLayout = swipeLayout;
		this.cardPaymentIcon = cardPaymentIcon;
		this.cardPaymentMethodInfo = cardPaymentMethodInfo;
		this.cardSelectedPaymentCheckmark = cardSelectedPaymentCheckmark;
		this.delete = delete;
		this.paymentCardRoot = paymentCardRoot;
		this.deleteLayout = deleteLayout;
        this.nestedSwipeLayout = nestedSwipeLayout;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return swipeLayout;
	}

  @NonNull
  public static ItemPaymentsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payments_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in constructor order and stop at the first null, leaving its id in id for the
    // error.
    missingId: {
      id = R.id.card_icon;
      ImageView cardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethodInfo == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView cardSelectedPaymentCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectedPaymentCheckmark == null) {
        break missingId;
      }

      id = R.id.delete_text;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.front_layout;
      LinearLayout paymentCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardRoot == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.nested_swipe_layout;
      SwipeRevealLayout nestedSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedSwipeLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a SwipeRevealLayout or the
      // cast throws ClassCastException.
      return new ItemPaymentsCardBinding((SwipeRevealLayout) rootView, cardPaymentIcon, cardPaymentMethodInfo, cardSelectedPaymentCheckmark, delete, paymentCardRoot, deleteLayout, nestedSwipeLayout);
    }
    // For example, a missing front_layout after the first four were found leaves id at
    // R.id.front_layout, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
