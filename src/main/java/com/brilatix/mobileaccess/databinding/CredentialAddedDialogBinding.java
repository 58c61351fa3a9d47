/*
 * Binds the credential_added_dialog layout to four typed child views plus its root. inflate
 * creates the view tree, and bind resolves closeIcon, dialogDescription, dialogTitle and
 * okayActionButton in that order. The first id that cannot be found stops the search and becomes
 * the exception message. Nothing here sets listeners or text; the class only exposes the views.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class CredentialAddedDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button okayActionButton;

  public CredentialAddedDialogBinding(@NonNull View rootView,
      @NonNull ImageView closeIcon,
      @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle,
      @NonNull Button okayActionButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.okayActionButton = okayActionButton;
  }

  /**
   * Returns the same root the instance was built with: the view inflate produced, or the one
   * passed to bind.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root's layout params come from no parent and
   * the root is not attached.
   */
  @NonNull
  public static CredentialAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CredentialAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.credential_added_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CredentialAddedDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_icon;
      // The lookup's result type follows the local it is assigned to. A view with this id that is
      // not an ImageView therefore fails here with ClassCastException, not with the missing-view
      // exception below.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }
      id = R.id.dialog_description;
      TextView dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }
      id = R.id.okay_action_button;
      Button okayActionButton = ViewBindings.findChildViewById(rootView, id);
      if (okayActionButton == null) {
        break missingId;
      }
      return new CredentialAddedDialogBinding(rootView, closeIcon, dialogDescription, dialogTitle, okayActionButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example one ending
    // in id/okay_action_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
