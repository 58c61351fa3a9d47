/*
 * Holds the views of the fragment_sign_up_create_account layout: two EditText inputs, each next to
 * a TextView with a matching name, plus cancel, next and title TextViews. A binding comes from
 * bind, called directly or through either inflate overload, and bind checks all seven ids before
 * building. The binding only exposes the widgets; reading the entered text and handling the cancel
 * and next views is up to its holder.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentSignUpCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView firstName;

  /**
   * Must be an EditText or subclass in the layout. Another widget type under this id makes bind
   * fail with ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * The two EditText slots reject a plain TextView, but the five TextView slots can be swapped
   * among themselves without a compile error, so argument order matters.
   */
  public FragmentSignUpCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView firstName,
      @NonNull EditText firstNameInput,
      @NonNull TextView lastName,
      @NonNull EditText lastNameInput,
      @NonNull TextView next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstName = firstName;
    this.firstNameInput = firstNameInput;
    this.lastName = lastName;
    this.lastNameInput = lastNameInput;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the new root itself. parent only lends
   * LayoutParams unless attachToParent asks for addView.
   */
  @NonNull
  public static FragmentSignUpCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If last_name is absent, cancel and both first-name views are found first and the break leaves
   * id at R.id.last_name. last_name_input, next and title are then never searched.
   */
  @NonNull
  public static FragmentSignUpCreateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSignUpCreateAccountBinding((ConstraintLayout) rootView, cancel, firstName, firstNameInput, lastName, lastNameInput, next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
