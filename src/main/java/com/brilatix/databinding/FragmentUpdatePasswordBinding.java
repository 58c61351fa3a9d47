package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Update-password form. The current, new and confirm fields each have a TextInputLayout, an
 * EditText and a CheckedTextView show toggle. Labels, requirement texts, an error text, a terms
 * checkbox and a save button are also bound.
 */
public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckedTextView showCurrentPasswordToggle;

  @NonNull
  public final TextView currentPasswordLabel;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextView newPasswordLabel;

  @NonNull
  public final TextView newPasswordHint;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText currentPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final EditText confirmPasswordInput;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final CheckedTextView showNewPasswordToggle;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextView lengthRequirementText;

  @NonNull
  public final TextView caseRequirementText;

  @NonNull
  public final TextView numberRequirementText;

  @NonNull
  public final CheckedTextView showConfirmPasswordToggle;

  @NonNull
  public final CheckedTextView termsCheckbox;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twenty-three arguments, many sharing a type. TextView, EditText, CheckedTextView and
   * TextInputLayout values can each be swapped among themselves without a compile error. Keep each
   * call in exact parameter order, because a swap would wire, say, the confirm input into the
   * new-password field.
   */
  public FragmentUpdatePasswordBinding(@NonNull ConstraintLayout root,
      @NonNull CheckedTextView showCurrentPasswordToggle, @NonNull TextView currentPasswordLabel,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull TextView newPasswordLabel,
      @NonNull TextView newPasswordHint, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextView confirmPasswordLabel, @NonNull TextView passwordErrorText,
      @NonNull TextView saveButton, @NonNull EditText currentPasswordInput,
      @NonNull EditText newPasswordInput, @NonNull EditText confirmPasswordInput,
      @NonNull LinearLayout formContainer, @NonNull CheckedTextView showNewPasswordToggle,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextView lengthRequirementText,
      @NonNull TextView caseRequirementText, @NonNull TextView numberRequirementText,
      @NonNull CheckedTextView showConfirmPasswordToggle, @NonNull CheckedTextView termsCheckbox,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.showCurrentPasswordToggle = showCurrentPasswordToggle;
    this.currentPasswordLabel = currentPasswordLabel;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordHint = newPasswordHint;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.passwordErrorText = passwordErrorText;
    this.saveButton = saveButton;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.formContainer = formContainer;
    this.showNewPasswordToggle = showNewPasswordToggle;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.lengthRequirementText = lengthRequirementText;
    this.caseRequirementText = caseRequirementText;
    this.numberRequirementText = numberRequirementText;
    this.showConfirmPasswordToggle = showConfirmPasswordToggle;
    this.termsCheckbox = termsCheckbox;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
