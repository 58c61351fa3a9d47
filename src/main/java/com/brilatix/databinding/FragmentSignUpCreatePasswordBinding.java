/*
 * Binds fragment_sign_up_create_password to a holder of password rule rows, a password field and
 * its TextInputLayout, two opt-in checkbox pairs and navigation texts under a ConstraintLayout
 * root. inflate builds the tree and calls bind. bind resolves fifteen ids in alphabetical order
 * and passes them to the constructor in that same order. The first missing id ends binding with a
 * NullPointerException naming it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Six CheckedTextView rules, two CheckBoxes, a password field with its TextInputLayout, and plain
 * texts. signinOptInText and termsConditionsPrivacyPolicyText each come right after one of the
 * checkboxes, not after oneSpecialSymbolVerify. The fields follow the order in which
 * CreatePasswordBindingInflater passes the views.
 */
public final class FragmentSignUpCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A TextView, not a Button. Whatever click handling it gets is set up outside this holder.
   */
  @NonNull
  public final TextView cancel;

  /**
   * One of four CheckedTextView rule rows. CheckedTextView carries a checked state, but nothing
   * here changes it.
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
   * A plain TextView with the id password, separate from the passwordInput edit field.
   */
  @NonNull
  public final TextView password;

  /**
   * TextInputEditText from Material. It is stored apart from passwordInputLayout, and both ids
   * must exist in the layout.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  /**
   * The Material TextInputLayout, found by its own id rather than derived from passwordInput.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * A TextView, looked up by password_toggle_button.
   */
  @NonNull
  public final TextView passwordToggleButton;

  /**
   * A CheckBox. Its paired text is the CheckedTextView signinOptInText, a separate view with its
   * own id.
   */
  @NonNull
  public final CheckBox signinOptInCheckbox;

  @NonNull
  public final CheckedTextView signinOptInText;

  /**
   * The second CheckBox. Like the first, it is followed in field and parameter order by its
   * CheckedTextView.
   */
  @NonNull
  public final CheckBox termsConditionsPrivacyPolicyCheckbox;

  @NonNull
  public final CheckedTextView termsConditionsPrivacyPolicyText;

  @NonNull
  public final TextView title;

  /**
   * Sixteen parameters: five plain TextView, six CheckedTextView and two CheckBox among them. A
   * CheckedTextView also fits any TextView slot, so mixups between those compile.
   */
  public FragmentSignUpCreatePasswordBinding(@NonNull ConstraintLayout rootLayout,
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
      @NonNull CheckBox signinOptInCheckbox,
      @NonNull CheckedTextView signinOptInText,
      @NonNull CheckBox termsConditionsPrivacyPolicyCheckbox,
      @NonNull CheckedTextView termsConditionsPrivacyPolicyText,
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
    this.signinOptInCheckbox = signinOptInCheckbox;
    this.signinOptInText = signinOptInText;
    this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
    this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout root that bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_sign_up_create_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCreatePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fifteen lookups run in alphabetical id order. id is reassigned each time so a break
    // names exactly the missing view.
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

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The generic lookup casts on assignment, so a password_input view that is not a
      // TextInputEditText throws ClassCastException here.
      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Checked separately from password_input, so a layout that has the field but not this id
      // still fails.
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

      // Checkbox and its text are looked up one after the other, for the sign-in pair and then the
      // terms pair.
      id = R.id.signin_opt_in_checkbox;
      CheckBox signinOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.signin_opt_in_text;
      CheckedTextView signinOptInText = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInText == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_checkbox;
      CheckBox termsConditionsPrivacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_text;
      CheckedTextView termsConditionsPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast demands a ConstraintLayout.
      return new FragmentSignUpCreatePasswordBinding((ConstraintLayout) rootView, cancel, charactersCountVerify, lettersCaseVerify, next, oneNumberVerify, oneSpecialSymbolVerify, password, passwordInput, passwordInputLayout, passwordToggleButton, signinOptInCheckbox, signinOptInText, termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText, title);
    }
    // For example, a missing letters_case_verify gives a message ending in id/letters_case_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
