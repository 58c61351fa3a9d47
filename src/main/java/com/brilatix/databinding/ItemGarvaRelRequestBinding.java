/*
 * Gives typed access to the five children of the item_office_capacity_request layout: four text
 * views and one image view under a ConstraintLayout root. Both inflate methods end in bind, which
 * resolves every child by id in a fixed order. It builds the instance only after all five are
 * found, so bind never constructs a binding with a null view.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * Every view field is final and set once by the constructor, so binding a different root requires
 * a new call to bind.
 */
public final class ItemGarvaRelRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView priorityText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  public ItemGarvaRelRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull TextView priorityText,
      @NonNull TextView reasonText,
      @NonNull ImageView statusIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.priorityText = priorityText;
    this.reasonText = reasonText;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGarvaRelRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGarvaRelRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here is item_office_capacity_request. When a parent is given, it only
    // supplies layout params, because attachment happens below.
    View root = inflater.inflate(R.layout.item_office_capacity_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGarvaRelRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order description, priority_text, reason_text, status_icon, title. If
    // several are missing, only the first in this order is named in the exception, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.priority_text;
      TextView priorityText = ViewBindings.findChildViewById(rootView, id);
      if (priorityText == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException at this point.
      return new ItemGarvaRelRequestBinding((ConstraintLayout) rootView, description, priorityText, reasonText, statusIcon, title);
    }
    // getResourceName turns the integer left in id into its package:type/entry name for the
    // message, so the error shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
