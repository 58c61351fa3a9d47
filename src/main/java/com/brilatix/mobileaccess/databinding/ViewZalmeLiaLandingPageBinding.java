/*
 * Binds the landing-page layout view_swift_connect_landing_page to a button, an image and two text
 * views. inflate builds that layout and passes the root to bind. bind checks add_digital_key,
 * circles, sc_screen_description and sc_screen_expanded_description in that order and throws a
 * NullPointerException with the first missing name. A root passed straight to bind must have the
 * same four ids, whatever layout it came from.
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
public final class ViewZalmeLiaLandingPageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * A Button, so the view at add_digital_key must be a Button or a subclass for the cast in bind
   * to hold.
   */
  @NonNull
  public final Button addDigitalKey;

  @NonNull
  public final ImageView circles;

  @NonNull
  public final TextView scScreenDescription;

  @NonNull
  public final TextView scScreenExpandedDescription;

  public ViewZalmeLiaLandingPageBinding(@NonNull View rootView,
      @NonNull Button addDigitalKey,
      @NonNull ImageView circles,
      @NonNull TextView scScreenDescription,
      @NonNull TextView scScreenExpandedDescription) {
    this.rootView = rootView;
    this.addDigitalKey = addDigitalKey;
    this.circles = circles;
    this.scScreenDescription = scScreenDescription;
    this.scScreenExpandedDescription = scScreenExpandedDescription;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Forwards to the three-argument overload, so there is no parent and nothing is attached.
   */
  @NonNull
  public static ViewZalmeLiaLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalmeLiaLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is view_swift_connect_landing_page; its ids are the ones bind expects.
    View root = inflater.inflate(R.layout.view_swift_connect_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalmeLiaLandingPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block runs top to bottom; any null lookup skips the constructor call and goes to the
    // throw.
    missingId: {
      id = R.id.add_digital_key;
      Button addDigitalKey = ViewBindings.findChildViewById(rootView, id);
      if (addDigitalKey == null) {
        break missingId;
      }
      id = R.id.circles;
      ImageView circles = ViewBindings.findChildViewById(rootView, id);
      if (circles == null) {
        break missingId;
      }
      id = R.id.sc_screen_description;
      TextView scScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (scScreenDescription == null) {
        break missingId;
      }
      id = R.id.sc_screen_expanded_description;
      TextView scScreenExpandedDescription = ViewBindings.findChildViewById(rootView, id);
      if (scScreenExpandedDescription == null) {
        break missingId;
      }
      return new ViewZalmeLiaLandingPageBinding(rootView, addDigitalKey, circles, scScreenDescription, scScreenExpandedDescription);
    }
    // For example, if sc_screen_expanded_description is absent, the three earlier views were found
    // but are discarded, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
