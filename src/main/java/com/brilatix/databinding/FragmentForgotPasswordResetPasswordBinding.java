/*
 * Binds R.layout.fragment_forgot_password_reset_password to typed fields. inflate loads the layout
 * detached, attaches it on request, and calls bind. bind looks up fourteen required ids in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the constructor. The first id
 * not found ends bind with a NullPointerException that names it. Unlike the public view fields,
 * the root is private and reachable only through getRoot, whose return type is ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentForgotPasswordResetPasswordBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  /**
   * The five SwitchCompat fields share one type. Only the name distinguishes
   * charactersCountVerify, lettersCaseVerify, oneNumberVerify, oneSpecialSymbolVerify and
   * termsConditionsPrivacyPolicyCheckbox.
   */
  @NonNull
  public final SwitchCompat charactersCountVerify;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final SwitchCompat lettersCaseVerify;

  @NonNull
  public final TextView next;

  @NonNull
  public final SwitchCompat oneNumberVerify;

  @NonNull
  public final SwitchCompat oneSpecialSymbolVerify;

  @NonNull
  public final TextView password;

  /**
   * Typed as the Material TextInputEditText, so the view under password_input must be that class
   * or a subclass.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView passwordToggleButton;

  @NonNull
  public final TextView stepInfo;

  @NonNull
  public final SwitchCompat termsConditionsPrivacyPolicyCheckbox;

  @NonNull
  public final TextView termsConditionsPrivacyPolicyText;

  @NonNull
  public final TextView title;

  /**
   * Fifteen arguments are stored without checks. Eight are TextView and five are SwitchCompat, so
   * arguments given out of order still compile.
   */
  public FragmentForgotPasswordResetPasswordBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancel,
      @NonNull SwitchCompat charactersCountVerify,
      @NonNull TextView errorText,
      @NonNull SwitchCompat lettersCaseVerify,
      @NonNull TextView next,
      @NonNull SwitchCompat oneNumberVerify,
      @NonNull SwitchCompat oneSpecialSymbolVerify,
      @NonNull TextView password,
      @NonNull TextInputEditText passwordInput,
      @NonNull TextView passwordToggleButton,
      @NonNull TextView stepInfo,
      @NonNull SwitchCompat termsConditionsPrivacyPolicyCheckbox,
      @NonNull TextView termsConditionsPrivacyPolicyText,
      @NonNull TextView title) {
    this.root = root;
    this.cancel = cancel;
    this.charactersCountVerify = charactersCountVerify;
    this.errorText = errorText;
    this.lettersCaseVerify = lettersCaseVerify;
    this.next = next;
    this.oneNumberVerify = oneNumberVerify;
    this.oneSpecialSymbolVerify = oneSpecialSymbolVerify;
    this.password = password;
    this.passwordInput = passwordInput;
    this.passwordToggleButton = passwordToggleButton;
    this.stepInfo = stepInfo;
    this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
    this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root rather than parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_forgot_password_reset_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed id. For example, if
      // only step_info is absent, the exception names R.id.step_info and the last three lookups
      // are skipped.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.characters_count_verify;
      SwitchCompat charactersCountVerify = ViewBindings.findChildViewById(rootView, id);
      if (charactersCountVerify == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.letters_case_verify;
      SwitchCompat lettersCaseVerify = ViewBindings.findChildViewById(rootView, id);
      if (lettersCaseVerify == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.one_number_verify;
      SwitchCompat oneNumberVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneNumberVerify == null) {
        break missingId;
      }

      id = R.id.one_special_symbol_verify;
      SwitchCompat oneSpecialSymbolVerify = ViewBindings.findChildViewById(rootView, id);
      if (oneSpecialSymbolVerify == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_toggle_button;
      TextView passwordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      id = R.id.step_info;
      TextView stepInfo = ViewBindings.findChildViewById(rootView, id);
      if (stepInfo == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_checkbox;
      SwitchCompat termsConditionsPrivacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_text;
      TextView termsConditionsPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentForgotPasswordResetPasswordBinding((ConstraintLayout) rootView, cancel, charactersCountVerify, errorText, lettersCaseVerify, next, oneNumberVerify, oneSpecialSymbolVerify, password, passwordInput, passwordToggleButton, stepInfo, termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText, title);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
