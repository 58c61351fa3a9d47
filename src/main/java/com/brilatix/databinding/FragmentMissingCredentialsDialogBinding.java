/*
 * Binds fragment_missing_credentials_dialog into a holder of a close button, an action button and
 * two texts under a ConstraintLayout root. Both inflate overloads build the tree and defer to
 * bind. bind resolves the four ids in a fixed order and either returns a complete holder or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMissingCredentialsDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Typed as AppCompatButton. The generic lookup casts on assignment, so the view in the layout
   * must be of that type.
   */
  @NonNull
  public final AppCompatButton goHomeActionButton;

  @NonNull
  public final TextView missingCredDescription;

  /**
   * AppCompatTextView, while the description is a plain TextView. The view behind
   * missing_cred_title must be an AppCompatTextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView missingCredTitle;

  /**
   * The order is root, close button, action button, description, title, the same order bind uses
   * for its lookups.
   */
  public FragmentMissingCredentialsDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull AppCompatButton goHomeActionButton,
      @NonNull TextView missingCredDescription, @NonNull AppCompatTextView missingCredTitle) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.goHomeActionButton = goHomeActionButton;
    this.missingCredDescription = missingCredDescription;
    this.missingCredTitle = missingCredTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from its layout_ attributes and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissingCredentialsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the dialog's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_missing_credentials_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMissingCredentialsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so a break leaves it pointing at the missing view's
    // resource.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.go_home_action_button;
      AppCompatButton goHomeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeActionButton == null) {
        break missingId;
      }

      id = R.id.missing_cred_description;
      TextView missingCredDescription = ViewBindings.findChildViewById(rootView, id);
      if (missingCredDescription == null) {
        break missingId;
      }

      id = R.id.missing_cred_title;
      AppCompatTextView missingCredTitle = ViewBindings.findChildViewById(rootView, id);
      if (missingCredTitle == null) {
        break missingId;
      }

      // Built only once all four views are non-null.
      return new FragmentMissingCredentialsDialogBinding((ConstraintLayout) rootView, closeButton, goHomeActionButton, missingCredDescription, missingCredTitle);
    }
    // A missing go_home_action_button, for instance, produces a message ending in
    // id/go_home_action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
