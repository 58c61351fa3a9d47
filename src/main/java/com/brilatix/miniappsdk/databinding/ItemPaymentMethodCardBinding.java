/*
 * View binding for a card-type payment method item. inflate() creates the item view, and bind()
 * finds the icon and the info text beneath it and returns them with the ConstraintLayout root in
 * one holder. Lookups run in a fixed order, icon first, and the first view that is absent ends
 * binding with a NullPointerException naming its resource.
 */
package com.brilatix.miniappsdk.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.miniappsdk.R;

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
  public final ImageView cardPaymentIcon;

  @NonNull
  public final TextView cardPaymentMethodInfo;

  /**
   * Parameters come in a different order from the fields, with the root last; bind() passes them
   * in this same order.
   */
  public ItemPaymentMethodCardBinding(@NonNull ImageView cardPaymentIcon, @NonNull TextView cardPaymentMethodInfo,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.cardPaymentIcon = cardPaymentIcon;
    this.cardPaymentMethodInfo = cardPaymentMethodInfo;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; attachToParent set to true then adds it explicitly and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_payment_method_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.card_payment_icon;
      ImageView cardPaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentIcon == null) {
        break missingId;
      }

      id = R.id.card_payment_method_info;
      TextView cardPaymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentMethodInfo == null) {
        break missingId;
      }

      return new ItemPaymentMethodCardBinding(cardPaymentIcon, cardPaymentMethodInfo, (ConstraintLayout) rootView);
    }
    // getResourceName converts the saved numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
