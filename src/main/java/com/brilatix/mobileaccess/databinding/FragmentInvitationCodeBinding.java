/*
 * Exposes the six child views of the fragment_invitation_code layout, among them the custom
 * InvitationCodeView, a progress view and the submit button. The two inflate overloads create the
 * tree and hand it to bind; bind can also be given a root inflated elsewhere. Lookups run in field
 * order, and the first missing id ends binding with a NullPointerException that names it. bind
 * therefore never returns a partly filled instance.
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
import com.brilatix.mobileaccess.views.InvitationCodeView;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class FragmentInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Declared as InvitationCodeView, so the view with the invitation_code_view id must be of that
   * class for the cast in bind to pass.
   */
  @NonNull
  public final InvitationCodeView invitationCodeView;

  /**
   * Only the View type is needed, so this id can be on any widget or container.
   */
  @NonNull
  public final View progressLayout;

  @NonNull
  public final Button submitActionButton;

  /**
   * Public, so an instance can also be built from views obtained another way. The arguments are
   * stored without checks.
   */
  public FragmentInvitationCodeBinding(@NonNull View rootView,
      @NonNull ImageView closeIcon,
      @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle,
      @NonNull InvitationCodeView invitationCodeView,
      @NonNull View progressLayout,
      @NonNull Button submitActionButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.invitationCodeView = invitationCodeView;
    this.progressLayout = progressLayout;
    this.submitActionButton = submitActionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With parent null and attachToParent false, the root is returned unattached. Passing true with
   * a null parent fails at addView.
   */
  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.close_icon;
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
      // The custom view is looked up with the same generic call as the framework views; the target
      // type comes from this local.
      id = R.id.invitation_code_view;
      InvitationCodeView invitationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeView == null) {
        break missingId;
      }
      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      id = R.id.submit_action_button;
      Button submitActionButton = ViewBindings.findChildViewById(rootView, id);
      if (submitActionButton == null) {
        break missingId;
      }
      return new FragmentInvitationCodeBinding(rootView, closeIcon, dialogDescription, dialogTitle, invitationCodeView, progressLayout, submitActionButton);
    }
    // Reached only after a break, with id still set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
