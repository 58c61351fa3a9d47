package com.brilatix.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog layout with a close button, one action button, and title and message texts. Fields are
 * final, so a different set of views needs a new binding.
 */
public final class FragmentMissingCredentialsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView titleText;

  public FragmentMissingCredentialsDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull AppCompatButton actionButton,
      @NonNull TextView messageText, @NonNull AppCompatTextView titleText) {
    // Assignment only. A null passed here is stored and surfaces when the field is first used.
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
