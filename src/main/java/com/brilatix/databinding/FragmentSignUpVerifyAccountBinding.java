/*
 * Inflates the sign-up verify-account layout and holds its root ConstraintLayout plus four
 * TextView children for the caller. The only factory is the three-argument inflate. It inflates
 * the layout, optionally attaches it, then walks six child ids in a fixed order and builds the
 * binding once all six are found. The constructor only stores references, so it can also be called
 * directly with views found some other way.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilatix.R;

public final class FragmentSignUpVerifyAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored as given with no checks. cancelButton, descriptionText, nextButton and
   * titleText are all TextView, so a swapped pair still compiles.
   */
  public FragmentSignUpVerifyAccountBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancelButton, @NonNull TextView descriptionText,
      @NonNull TextView nextButton, @NonNull TextView titleText) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSignUpVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params. Attachment, if asked for, happens on the next lines, so parent must be
    // non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_sign_up_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // A break leaves id set to the lookup that failed. For example, if only the image child is
    // absent, cancel and description pass, id holds R.id.image, and the thrown message names that
    // resource.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSignUpVerifyAccountBinding((ConstraintLayout) rootView, cancelButton,
          descriptionText, nextButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
