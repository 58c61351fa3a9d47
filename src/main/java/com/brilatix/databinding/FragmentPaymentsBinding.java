/*
 * Binds fragment_payments to a holder of a list, two texts and a toolbar under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind checks the four ids and calls a constructor
 * whose parameter order differs from both the field order and the lookup order. A missing id
 * throws a NullPointerException with that id's resource name.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView paymentMethodsList;

  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come as previousScreenName, title, toolbar, root, list, which is not the field
   * order. The two leading TextView parameters can be swapped without a compile error.
   */
  public FragmentPaymentsBinding(@NonNull TextView previousScreenName, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView paymentMethodsList) {
    this.rootLayout = rootLayout;
    this.paymentMethodsList = paymentMethodsList;
    this.previousScreenName = previousScreenName;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are created for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The list is found first here but passed last to the constructor; id tracks whichever lookup
    // is current.
    missingId: {
      id = R.id.payment_methods_list;
      RecyclerView paymentMethodsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsList == null) {
        break missingId;
      }

      id = R.id.previous_screen_name;
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are rearranged to fit the constructor, with the cast root fourth. A
      // non-ConstraintLayout root throws ClassCastException.
      return new FragmentPaymentsBinding(previousScreenName, title, toolbar, (ConstraintLayout) rootView, paymentMethodsList);
    }
    // If payment_methods_list is missing, the message ends in id/payment_methods_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
