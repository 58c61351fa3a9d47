/*
 * Holds direct references to the five child views of the bottom_sheet_dialog layout, so callers
 * look each one up only once. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each child by id in a fixed order and returns a filled instance, or throws with
 * the name of the first id it could not find. The fields are final and set only in the
 * constructor, so an instance keeps the views it was built with.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final Button confirmActionButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so any widget class with the progress_layout id is accepted.
   */
  @NonNull
  public final View progressLayout;

  /**
   * Stores the views as given, with no checks of its own; in this class only bind calls it, after
   * every lookup has returned a view.
   */
  public BottomSheetDialogBinding(@NonNull View rootView,
      @NonNull TextView dialogCancel,
      @NonNull Button confirmActionButton,
      @NonNull TextView dialogDescription,
      @NonNull TextView dialogTitle,
      @NonNull View progressLayout) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.confirmActionButton = confirmActionButton;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so the root can take layout params from it; attachToParent is
   * false there. Attaching is done by hand afterwards, so when attachToParent is true, parent must
   * not be null.
   */
  @NonNull
  public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that on a break it still holds the id that failed. For
    // example, with no dialog_title child, id equals R.id.dialog_title when control leaves the
    // block.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }
      id = R.id.confirm_action_button;
      Button confirmActionButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmActionButton == null) {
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
      id = R.id.progress_layout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      return new BottomSheetDialogBinding(rootView, dialogCancel, confirmActionButton, dialogDescription, dialogTitle, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
