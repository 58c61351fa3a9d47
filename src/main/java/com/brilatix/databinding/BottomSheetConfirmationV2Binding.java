/*
 * Binds the bottom_sheet_confirmation_v2 layout to typed fields. inflate creates the view tree and
 * hands it to bind. bind finds each required child by ID and then either builds the binding or
 * throws, naming the first ID it could not find. The binding only holds its views; nothing here
 * reads or changes them.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class BottomSheetConfirmationV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confirmationIcon;

  @NonNull
  public final TextView confirmationMessage;

  @NonNull
  public final TextView confirmationNegativeButton;

  @NonNull
  public final TextView confirmationPositiveButton;

  @NonNull
  public final TextView confirmationTitle;

  /**
   * Public, so a caller holding views found some other way can build a binding without bind's
   * checks.
   */
  public BottomSheetConfirmationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView confirmationIcon,
      @NonNull TextView confirmationMessage,
      @NonNull TextView confirmationNegativeButton,
      @NonNull TextView confirmationPositiveButton,
      @NonNull TextView confirmationTitle) {
    this.rootView = rootView;
    this.confirmationIcon = confirmationIcon;
    this.confirmationMessage = confirmationMessage;
    this.confirmationNegativeButton = confirmationNegativeButton;
    this.confirmationPositiveButton = confirmationPositiveButton;
    this.confirmationTitle = confirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from its XML attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards so that bind gets the inflated root,
    // not parent, which LayoutInflater returns when it attaches. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_confirmation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmationV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out on a null leaves the ID
    // that failed. When several children are absent, the order here decides which one is reported.
    missingId: {
      id = R.id.confirmation_icon;
      ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIcon == null) {
        break missingId;
      }

      id = R.id.confirmation_message;
      TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.confirmation_negative_button;
      TextView confirmationNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationNegativeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_positive_button;
      TextView confirmationPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationPositiveButton == null) {
        break missingId;
      }

      id = R.id.confirmation_title;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new BottomSheetConfirmationV2Binding((ConstraintLayout) rootView, confirmationIcon, confirmationMessage, confirmationNegativeButton, confirmationPositiveButton, confirmationTitle);
    }
    // getResourceName gives the full package:type/entry name, so when only the title child is
    // absent, the message ends in id/confirmation_title rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
