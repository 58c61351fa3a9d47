/*
 * Binds the view_card_action layout, whose root must be a ConstraintLayout, to its three image
 * views. inflate builds the tree and passes it to bind. bind finds each image by id and throws on
 * the first missing one; it casts the root only after all three are found.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class ViewCardActionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers can use it without a cast; getRoot still returns it as
   * View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleForeground;

  @NonNull
  public final ImageView doneMark;

  @NonNull
  public final ImageView phone;

  public ViewCardActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleForeground,
      @NonNull ImageView doneMark,
      @NonNull ImageView phone) {
    this.rootView = rootView;
    this.circleForeground = circleForeground;
    this.doneMark = doneMark;
    this.phone = phone;
  }

  /**
   * Returns the ConstraintLayout field as a View, as the interface requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circle_foreground;
      ImageView circleForeground = ViewBindings.findChildViewById(rootView, id);
      if (circleForeground == null) {
        break missingId;
      }
      id = R.id.done_mark;
      ImageView doneMark = ViewBindings.findChildViewById(rootView, id);
      if (doneMark == null) {
        break missingId;
      }
      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      // The cast comes after all the lookups. A root that is not a ConstraintLayout fails with
      // ClassCastException only when every child was found; a missing child is reported first.
      return new ViewCardActionBinding((ConstraintLayout) rootView, circleForeground, doneMark, phone);
    }
    // For example, with done_mark absent, phone is never looked up and the message names
    // done_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
