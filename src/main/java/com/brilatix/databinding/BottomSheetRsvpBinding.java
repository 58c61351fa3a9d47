/*
 * Binds the bottom_sheet_rsvp layout to a title, a progress layout, an action button, three
 * further text views and a description. Ids map to fields as follows: title_text to rsvpTitle,
 * content_layout to progressLayout, rsvp_button to rsvpActionButton, date_text to
 * fullScreenProgressText, time_text to rsvpCancel, location_text to rsvpCancelPrevious, and
 * description_text to rsvpDescription. bind looks these up in that order and builds the binding
 * only when all seven are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetRsvpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rsvpTitle;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatButton rsvpActionButton;

  @NonNull
  public final TextView fullScreenProgressText;

  @NonNull
  public final TextView rsvpCancel;

  @NonNull
  public final TextView rsvpCancelPrevious;

  /**
   * rsvpDescription is typed AppCompatTextView, unlike the plain TextView fields, so callers must
   * pass that subclass.
   */
  @NonNull
  public final AppCompatTextView rsvpDescription;

  /**
   * fullScreenProgressText, rsvpCancel and rsvpCancelPrevious are adjacent TextView parameters, so their position is the
   * only thing telling them apart.
   */
  public BottomSheetRsvpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rsvpTitle,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatButton rsvpActionButton,
      @NonNull TextView fullScreenProgressText, @NonNull TextView rsvpCancel, @NonNull TextView rsvpCancelPrevious,
      @NonNull AppCompatTextView rsvpDescription) {
    this.rootView = rootView;
    this.rsvpTitle = rsvpTitle;
    this.progressLayout = progressLayout;
    this.rsvpActionButton = rsvpActionButton;
    this.fullScreenProgressText = fullScreenProgressText;
    this.rsvpCancel = rsvpCancel;
    this.rsvpCancelPrevious = rsvpCancelPrevious;
    this.rsvpDescription = rsvpDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the check below does it by hand; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rsvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRsvpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the id that failed. For example, if time_text and location_text
    // are both absent, the message names time_text, because it is looked up first.
    missingId: {
      id = R.id.title_text;
      TextView rsvpTitle = ViewBindings.findChildViewById(rootView, id);
      if (rsvpTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // progressLayout is a second ConstraintLayout found under the root, separate from the root
      // that is cast at the end.
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rsvp_button;
      AppCompatButton rsvpActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rsvpActionButton == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView fullScreenProgressText = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgressText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView rsvpCancel = ViewBindings.findChildViewById(rootView, id);
      if (rsvpCancel == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView rsvpCancelPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rsvpCancelPrevious == null) {
        break missingId;
      }

      id = R.id.description_text;
      // The cast demands an AppCompatTextView here; a plain TextView at description_text throws
      // ClassCastException.
      AppCompatTextView rsvpDescription = ViewBindings.findChildViewById(rootView, id);
      if (rsvpDescription == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new BottomSheetRsvpBinding((ConstraintLayout) rootView, rsvpTitle, progressLayout, rsvpActionButton, fullScreenProgressText, rsvpCancel, rsvpCancelPrevious, rsvpDescription);
    }
    // Turns the missing view's numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
