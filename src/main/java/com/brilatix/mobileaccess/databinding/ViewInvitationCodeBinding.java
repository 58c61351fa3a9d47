package com.brilatix.mobileaccess.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the code input, its container, an icon and a message; getRoot returns the ConstraintLayout
 * root.
 */
public final class ViewInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  public ViewInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeInput, @NonNull LinearLayout inputContainer,
      @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.inputContainer = inputContainer;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
