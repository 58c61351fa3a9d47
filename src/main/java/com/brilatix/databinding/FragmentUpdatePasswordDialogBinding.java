/*
 * Binds the update-password dialog layout, whose FrameLayout root contains a ConstraintLayout
 * container, an image and three TextViews. Both inflate overloads feed bind, which searches for
 * five ids in a fixed order and throws naming the first one not found. Unlike the ConstraintLayout
 * roots elsewhere here, this root is a FrameLayout, so bind casts to that type. The
 * ConstraintLayout is held as a separate field.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentUpdatePasswordDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView updatePasswordDialogButton;

  /**
   * findChildViewById searches descendants at any depth, not only direct children, so this
   * container and the other views are found wherever they sit below the root.
   */
  @NonNull
  public final ConstraintLayout updatePasswordDialogContainer;

  @NonNull
  public final ImageView updatePasswordDialogImage;

  @NonNull
  public final TextView updatePasswordDialogMessage;

  @NonNull
  public final TextView updatePasswordDialogTitle;

  /**
   * updatePasswordDialogButton, updatePasswordDialogMessage and updatePasswordDialogTitle are all TextView, so their order must match the
   * parameters.
   */
  public FragmentUpdatePasswordDialogBinding(@NonNull FrameLayout root,
      @NonNull TextView updatePasswordDialogButton, @NonNull ConstraintLayout updatePasswordDialogContainer,
      @NonNull ImageView updatePasswordDialogImage, @NonNull TextView updatePasswordDialogMessage, @NonNull TextView updatePasswordDialogTitle) {
    this.root = root;
    this.updatePasswordDialogButton = updatePasswordDialogButton;
    this.updatePasswordDialogContainer = updatePasswordDialogContainer;
    this.updatePasswordDialogImage = updatePasswordDialogImage;
    this.updatePasswordDialogMessage = updatePasswordDialogMessage;
    this.updatePasswordDialogTitle = updatePasswordDialogTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_update_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if update_password_dialog_message is absent, the button, container and image
    // lookups pass. id is left at R.id.update_password_dialog_message, and the title lookup is
    // skipped.
    missingId: {
      id = R.id.update_password_dialog_button;
      TextView updatePasswordDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogButton == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_container;
      ConstraintLayout updatePasswordDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogContainer == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_image;
      ImageView updatePasswordDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogImage == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_message;
      TextView updatePasswordDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogMessage == null) {
        break missingId;
      }

      id = R.id.update_password_dialog_title;
      TextView updatePasswordDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordDialogTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all five children
      // were found.
      return new FragmentUpdatePasswordDialogBinding((FrameLayout) rootView, updatePasswordDialogButton, updatePasswordDialogContainer, updatePasswordDialogImage, updatePasswordDialogMessage, updatePasswordDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
