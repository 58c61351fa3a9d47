/*
 * Binds fragment_sign_up_password to a holder of four CheckedTextView rule rows, a password field
 * with its TextInputLayout and plain texts under a ConstraintLayout root. inflate builds the tree
 * and calls bind. bind resolves eleven ids in alphabetical order and passes them on in that same
 * order. A missing id stops binding with a NullPointerException naming it, so no partial holder is
 * returned.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The v2 password screen: four CheckedTextView rules, the password field with its TextInputLayout,
 * and plain texts, in the same order as the create-password binding without its checkboxes.
 */
public final class FragmentSignUpPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A TextView found by cancel, looked up first in bind.
   */
  @NonNull
  public final TextView cancel;

  /**
   * The first of four CheckedTextView rows. Their checked state is left to callers.
   */
  @NonNull
  public final CheckedTextView charactersCountVerify;

  @NonNull
  public final CheckedTextView lettersCaseVerify;

  @NonNull
  public final TextView next;

  @NonNull
  public final CheckedTextView oneNumberVerify;

  @NonNull
  public final CheckedTextView oneSpecialSymbolVerify;

  /**
   * A plain TextView with the id password, separate from the editable passwordInput.
   */
  @NonNull
  public final TextView password;

  /**
   * The editable field. It is looked up on its own, so the layout must expose both password_input
   * and password_input_layout.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * The Material TextInputLayout, resolved independently of passwordInput.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordToggleButton;

  /**
   * Looked up last in bind, after passwordToggleButton.
   */
  @NonNull
  public final TextView title;

  /**
   * Eleven views passed by position. The four CheckedTextView rules and several TextView arguments
   * can be swapped without a compile error, so this order must match every call site.
   */
  public FragmentSignUpPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancel,
      @NonNull CheckedTextView charactersCountVerify,
      @NonNull CheckedTextView lettersCaseVerify,
      @NonNull TextView next,
      @NonNull CheckedTextView oneNumberVerify,
      @NonNull CheckedTextView oneSpecialSymbolVerify,
      @NonNull TextView password,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView passwordToggleButton,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.charactersCountVerify = charactersCountVerify;
    this.lettersCaseVerify = lettersCaseVerify;
    this.next = next;
    this.oneNumberVerify = oneNumberVerify;
    this.oneSpecialSymbolVerify = oneSpecialSymbolVerify;
    this.password = password;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordToggleButton = passwordToggleButton;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootLayout;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_password, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before searching, so after a break id names the one view that was not
    // found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.characters_count_verify;
      CheckedTextView charactersCountVerify = ViewBindings.findChildViewById(rootView, id);
      if (charactersCountVerify == null) {
        break missingId;
      }

      id = R.id.letters_case_verify;
      CheckedTextView lettersCaseVerify = ViewBindings.findChildViewById(rootView, id);
      if (lettersCaseVerify == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.one_number_verify;
      CheckedTextView oneNumberVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberVerify == null) {
        break missingId;
      }

      id = R.id.one_special_symbol_verify;
      CheckedTextView oneSpecialSymbolVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneSpecialSymbolVerify == null) {
        break missingId;
      }

      // Looks up the label TextView with id password, a different view from password_input below.
      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The lookup casts to TextInputEditText on assignment, so a view of another type with this
      // id throws ClassCastException.
      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Both the field and its layout are required; either one missing ends binding.
      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_toggle_button;
      TextView passwordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven views are found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSignUpPasswordBinding((ConstraintLayout) rootView, cancel, charactersCountVerify, lettersCaseVerify, next, oneNumberVerify, oneSpecialSymbolVerify, password, passwordInput, passwordInputLayout, passwordToggleButton, title);
    }
    // With one_number_verify absent, for example, the message ends in id/one_number_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
