/*
 * Binds the bottom_sheet_environment_selection layout to typed fields. These cover a title, body
 * text, a state indicator, close and confirmation controls, the environment id header, input field
 * and input layout, a reset link and a full-screen progress view. inflate builds the tree and
 * delegates to bind, which finds the ten child views in field order and constructs the binding
 * only when every one is present. The first id that fails to resolve ends binding with a
 * NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class BottomSheetEnvironmentSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView environmentBody;

  /**
   * Typed as plain View, so any widget class placed at this id satisfies the lookup.
   */
  @NonNull
  public final View environmentBottomSheetStateIndicator;

  @NonNull
  public final ImageView environmentCloseButton;

  @NonNull
  public final AppCompatButton environmentConfirmationButton;

  @NonNull
  public final TextView environmentIdHeader;

  @NonNull
  public final TextInputEditText environmentIdInputField;

  /**
   * environmentIdInputField and environmentIdInputLayout are stored as separate references. Nothing here checks that the
   * edit text sits inside this layout.
   */
  @NonNull
  public final TextInputLayout environmentIdInputLayout;

  @NonNull
  public final TextView environmentResetLink;

  @NonNull
  public final TextView environmentTitle;

  /**
   * Must be a DefaultProgressView or a subclass of it; any other class at full_screen_progress
   * fails the cast in bind.
   */
  @NonNull
  public final DefaultProgressView fullScreenProgress;

  /**
   * Takes eleven views in a fixed order. environmentBody, environmentIdHeader, environmentResetLink and environmentTitle are all
   * TextViews, so a misordered call compiles and binds the wrong text.
   */
  public BottomSheetEnvironmentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView environmentBody,
      @NonNull View environmentBottomSheetStateIndicator, @NonNull ImageView environmentCloseButton,
      @NonNull AppCompatButton environmentConfirmationButton, @NonNull TextView environmentIdHeader,
      @NonNull TextInputEditText environmentIdInputField, @NonNull TextInputLayout environmentIdInputLayout,
      @NonNull TextView environmentResetLink, @NonNull TextView environmentTitle,
      @NonNull DefaultProgressView fullScreenProgress) {
    this.rootView = rootView;
    this.environmentBody = environmentBody;
    this.environmentBottomSheetStateIndicator = environmentBottomSheetStateIndicator;
    this.environmentCloseButton = environmentCloseButton;
    this.environmentConfirmationButton = environmentConfirmationButton;
    this.environmentIdHeader = environmentIdHeader;
    this.environmentIdInputField = environmentIdInputField;
    this.environmentIdInputLayout = environmentIdInputLayout;
    this.environmentResetLink = environmentResetLink;
    this.environmentTitle = environmentTitle;
    this.fullScreenProgress = fullScreenProgress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the returned tree is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so parent may be null only when attachToParent is
    // false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.bottom_sheet_environment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEnvironmentSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the view that was not found. The lookups run in field order, so
    // with both environment_body and environment_title missing, the message names environment_body
    // because it is checked first.
    missingId: {
      id = R.id.environment_body;
      TextView environmentBody = ViewBindings.findChildViewById(rootView, id);
      if (environmentBody == null) {
        break missingId;
      }

      id = R.id.environment_bottom_sheet_state_indicator;
      // The indicator is checked only for presence; its class is never narrowed below View.
      View environmentBottomSheetStateIndicator = ViewBindings.findChildViewById(rootView, id);
      if (environmentBottomSheetStateIndicator == null) {
        break missingId;
      }

      id = R.id.environment_close_button;
      // Each lookup casts to its declared type, so a view with the right id but an incompatible
      // class throws ClassCastException here rather than breaking to the missing-id path.
      ImageView environmentCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentCloseButton == null) {
        break missingId;
      }

      id = R.id.environment_confirmation_button;
      AppCompatButton environmentConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentConfirmationButton == null) {
        break missingId;
      }

      id = R.id.environment_id_header;
      TextView environmentIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdHeader == null) {
        break missingId;
      }

      id = R.id.environment_id_input_field;
      // The input field and the input layout are found independently by their own ids; each must
      // resolve even if one sits inside the other.
      TextInputEditText environmentIdInputField = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdInputField == null) {
        break missingId;
      }

      id = R.id.environment_id_input_layout;
      TextInputLayout environmentIdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (environmentIdInputLayout == null) {
        break missingId;
      }

      id = R.id.environment_reset_link;
      TextView environmentResetLink = ViewBindings.findChildViewById(rootView, id);
      if (environmentResetLink == null) {
        break missingId;
      }

      id = R.id.environment_title;
      TextView environmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (environmentTitle == null) {
        break missingId;
      }

      id = R.id.full_screen_progress;
      DefaultProgressView fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetEnvironmentSelectionBinding((ConstraintLayout) rootView, environmentBody, environmentBottomSheetStateIndicator, environmentCloseButton, environmentConfirmationButton, environmentIdHeader, environmentIdInputField, environmentIdInputLayout, environmentResetLink, environmentTitle, fullScreenProgress);
    }
    // Converts the numeric id of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
