/*
 * Binds the bottom_sheet_confirmation_v1 layout to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up the message text and the negative and positive buttons by id.
 * It builds the binding only when all three are found. A missing view stops binding with a
 * NullPointerException that names its resource id, and getRoot returns the ConstraintLayout at the
 * top of the tree.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetConfirmationV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final AppCompatButton confirmationNegativeButton;

  @NonNull
  public final AppCompatButton confirmationPositiveButton;

  /**
   * confirmationNegativeButton and confirmationPositiveButton share a type. Passing them in the wrong order compiles and
   * silently swaps the two actions.
   */
  public BottomSheetConfirmationV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationMessage,
      @NonNull AppCompatButton confirmationNegativeButton, @NonNull AppCompatButton confirmationPositiveButton) {
    this.rootView = rootView;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNegativeButton = confirmationNegativeButton;
    this.confirmationPositiveButton = confirmationPositiveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes from XML into
    // layout parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so one path
    // serves both cases. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.bottom_sheet_confirmation_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmationV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so a break leaves it set to the first required view that
    // was not found.
    missingId: {
      id = R.id.confirmation_message;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_negative_button;
      // The generic lookup casts to the declared type, so a view with this id but of a class other
      // than AppCompatButton throws ClassCastException instead of breaking out.
      AppCompatButton confirmationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNegativeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_positive_button;
      AppCompatButton confirmationPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPositiveButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetConfirmationV1Binding((ConstraintLayout) rootView, confirmationMessage, confirmationNegativeButton, confirmationPositiveButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
