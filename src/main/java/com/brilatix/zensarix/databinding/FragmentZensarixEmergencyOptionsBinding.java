/*
 * Binds the fragment_zensarix_emergency_options layout: a root ConstraintLayout, an action button
 * and four TextViews. bind looks up all five children by ID and throws naming the first missing
 * one; only when all are found does it build the binding. Four views go through the constructor,
 * and title is assigned to the binding afterward. Both steps must happen before title is used.
 */
package com.brilatix.zensarix.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.zensarix.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentZensarixEmergencyOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not final and not set by the constructor. A binding built directly has no title until a caller
   * assigns it, as bind does right after construction.
   */
  @NonNull
  public TextView title;

  @NonNull
  public final AppCompatButton emergencyOptionsAction;

  @NonNull
  public final TextView emergencyOptionsDescription;

  @NonNull
  public final TextView emergencyOptionsSubtitle;

  @NonNull
  public final TextView emergencyOptionsTitle;

  /**
   * emergencyOptionsDescription, emergencyOptionsSubtitle and emergencyOptionsTitle share a type, so passing them in the wrong order
   * still compiles but fills the wrong views.
   */
  public FragmentZensarixEmergencyOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton emergencyOptionsAction, @NonNull TextView emergencyOptionsDescription,
      @NonNull TextView emergencyOptionsSubtitle, @NonNull TextView emergencyOptionsTitle) {
    this.rootView = rootView;
    this.emergencyOptionsAction = emergencyOptionsAction;
    this.emergencyOptionsDescription = emergencyOptionsDescription;
    this.emergencyOptionsSubtitle = emergencyOptionsSubtitle;
    this.emergencyOptionsTitle = emergencyOptionsTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZensarixEmergencyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZensarixEmergencyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view for bind. The manual
    // addView then attaches it, and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_zensarix_emergency_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZensarixEmergencyOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup leaves id on the missing view and breaks to the throw below. The title
    // lookup runs last, so if title and another view are both missing, the other view is the one
    // reported.
    missingId: {
      id = R.id.emergency_options_action;
      AppCompatButton emergencyOptionsAction = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsAction == null) {
        break missingId;
      }

      id = R.id.emergency_options_description;
      TextView emergencyOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsDescription == null) {
        break missingId;
      }

      id = R.id.emergency_options_subtitle;
      TextView emergencyOptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.emergency_options_title;
      TextView emergencyOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyOptionsTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      FragmentZensarixEmergencyOptionsBinding binding = new FragmentZensarixEmergencyOptionsBinding((ConstraintLayout) rootView, emergencyOptionsAction, emergencyOptionsDescription, emergencyOptionsSubtitle, emergencyOptionsTitle);
      // Fills the one field the constructor leaves out; without this line title would be null on
      // every instance bind returns.
      binding.title = title;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
