package com.brilatix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a FrameLayout; the dialog's ConstraintLayout content is bound as a separate field.
 */
public final class FragmentUpdatePasswordDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  /**
   * titleText, messageText and confirmButton are all TextView, so their order must match the
   * parameters.
   */
  public FragmentUpdatePasswordDialogBinding(@NonNull FrameLayout root,
      @NonNull TextView titleText, @NonNull ConstraintLayout dialogContent,
      @NonNull ImageView closeIcon, @NonNull TextView messageText, @NonNull TextView confirmButton) {
    this.root = root;
    this.titleText = titleText;
    this.dialogContent = dialogContent;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
