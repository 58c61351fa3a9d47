/*
 * Binds the fragment_local_logger_info layout: a ConstraintLayout root with two AppCompatButtons
 * and three TextViews. Both inflate overloads inflate and delegate to bind, which finds the five
 * ids in declaration order and hands them to the constructor. The first absent id ends the process
 * with a NullPointerException naming its resource. Every field is final, so the references never
 * change after construction.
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

public final class FragmentLocalLoggerInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeActionButton;

  @NonNull
  public final TextView dialogAdditionalDescription;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatButton exportActionButton;

  /**
   * closeActionButton precedes the texts and exportActionButton comes last. Both buttons share a type, as
   * do the three TextViews, so order mistakes compile.
   */
  public FragmentLocalLoggerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeActionButton, @NonNull TextView dialogAdditionalDescription,
      @NonNull TextView dialogDescription, @NonNull TextView dialogTitle,
      @NonNull AppCompatButton exportActionButton) {
    this.rootView = rootView;
    this.closeActionButton = closeActionButton;
    this.dialogAdditionalDescription = dialogAdditionalDescription;
    this.dialogDescription = dialogDescription;
    this.dialogTitle = dialogTitle;
    this.exportActionButton = exportActionButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoggerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added via parent.addView.
   */
  @NonNull
  public static FragmentLocalLoggerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which is what
    // lets bind cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_local_logger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks to the throw with id at that lookup, and a full pass returns from
    // inside. Example: if dialog_description is absent, close_action_button and
    // dialog_additional_description pass first and the message names a resource ending in
    // :id/dialog_description.
    missingId: {
      id = R.id.close_action_button;
      // The generic return type comes from this variable, so a view with id close_action_button
      // that is not an AppCompatButton fails here with ClassCastException.
      AppCompatButton closeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (closeActionButton == null) {
        break missingId;
      }

      id = R.id.dialog_additional_description;
      TextView dialogAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalDescription == null) {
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

      id = R.id.export_action_button;
      AppCompatButton exportActionButton = ViewBindings.findChildViewById(rootView, id);
      if (exportActionButton == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups have passed.
      return new FragmentLocalLoggerInfoBinding((ConstraintLayout) rootView, closeActionButton, dialogAdditionalDescription, dialogDescription, dialogTitle, exportActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
