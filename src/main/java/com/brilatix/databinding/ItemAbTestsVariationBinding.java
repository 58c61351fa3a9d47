/*
 * Gives typed access to the three text views of the item_ab_tests_variation layout under its
 * ConstraintLayout root. inflate creates the view and passes it to bind, which looks up each id
 * and builds the instance only if all three are present; otherwise it throws.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class ItemAbTestsVariationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abVariationKey;

  @NonNull
  public final TextView abVariationValue;

  @NonNull
  public final TextView abVariationValueType;

  public ItemAbTestsVariationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abVariationKey,
      @NonNull TextView abVariationValue,
      @NonNull TextView abVariationValueType) {
    this.rootView = rootView;
    this.abVariationKey = abVariationKey;
    this.abVariationValue = abVariationValue;
    this.abVariationValueType = abVariationValueType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbTestsVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbTestsVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflated view itself is returned; a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ab_tests_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbTestsVariationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks ab_variation_key, then ab_variation_value, then ab_variation_value_type; the first
    // null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.ab_variation_key;
      TextView abVariationKey = ViewBindings.findChildViewById(rootView, id);
      if (abVariationKey == null) {
        break missingId;
      }

      id = R.id.ab_variation_value;
      TextView abVariationValue = ViewBindings.findChildViewById(rootView, id);
      if (abVariationValue == null) {
        break missingId;
      }

      id = R.id.ab_variation_value_type;
      TextView abVariationValueType = ViewBindings.findChildViewById(rootView, id);
      if (abVariationValueType == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemAbTestsVariationBinding((ConstraintLayout) rootView, abVariationKey, abVariationValue, abVariationValueType);
    }
    // Turns the failing id into its resource name so the message ends in, for example,
    // id/ab_variation_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
