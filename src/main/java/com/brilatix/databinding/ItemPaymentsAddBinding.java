package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one row with a single text. getRoot returns rootLayout, and cardPaymentMethodInfo is read through its
 * own field.
 */
public final class ItemPaymentsAddBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView cardPaymentMethodInfo;

	public ItemPaymentsAddBinding(@NonNull final ConstraintLayout rootLayout,
	                              @NonNull final TextView cardPaymentMethodInfo) {
		this.rootLayout = rootLayout;
		this.cardPaymentMethodInfo = cardPaymentMethodInfo;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootLayout;
	}

  @NonNull
  public static ItemPaymentsAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payments_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentsAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_text;
      TextView cardPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethodInfo == null) {
        break missingId;
      }

      return new ItemPaymentsAddBinding((ConstraintLayout) rootView, cardPaymentMethodInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
