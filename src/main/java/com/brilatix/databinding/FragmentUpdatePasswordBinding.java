/*
 * Holds the views of the update-password layout: a ConstraintLayout root and twenty-two other
 * views. These include three EditText fields with their titles, toggles and TextInputLayouts, four
 * CheckedTextView checks, error texts, a next TextView and a Toolbar. The constructor is the only
 * way to build it, so a caller must find each view itself and pass all twenty-three. getRoot
 * returns the root field as a View.
 */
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

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckedTextView charactersCountVerify;

  @NonNull
  public final TextView confirmNewPasswordError;

  @NonNull
  public final TextInputLayout confirmNewPasswordInputLayout;

  @NonNull
  public final TextView confirmNewPasswordTitle;

  @NonNull
  public final TextView confirmNewPasswordToggleButton;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final TextView currentPasswordTitle;

  @NonNull
  public final TextView currentPasswordToggleButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText inputField;

  /**
   * The three EditText fields, inputField, inputFieldNew and inputFieldRepeat, share one type and
   * are adjacent parameters, so their order in a call decides which input each name refers to.
   */
  @NonNull
  public final EditText inputFieldNew;

  @NonNull
  public final EditText inputFieldRepeat;

  @NonNull
  public final LinearLayout inputWarnRepeat;

  @NonNull
  public final CheckedTextView lettersCaseVerify;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextView newPasswordToggleButton;

  @NonNull
  public final TextView next;

  @NonNull
  public final CheckedTextView oneNumberVerify;

  @NonNull
  public final CheckedTextView oneSpecialSymbolVerify;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * After root, parameters run in alphabetical order of field name. Ten are TextView and four
   * CheckedTextView, and since CheckedTextView extends TextView, a check view can land in a
   * TextView slot without a compile error.
   */
  public FragmentUpdatePasswordBinding(@NonNull ConstraintLayout root,
      @NonNull CheckedTextView charactersCountVerify, @NonNull TextView confirmNewPasswordError,
      @NonNull TextInputLayout confirmNewPasswordInputLayout, @NonNull TextView confirmNewPasswordTitle,
      @NonNull TextView confirmNewPasswordToggleButton, @NonNull TextInputLayout currentPasswordInputLayout,
      @NonNull TextView currentPasswordTitle, @NonNull TextView currentPasswordToggleButton,
      @NonNull TextView errorText, @NonNull EditText inputField,
      @NonNull EditText inputFieldNew, @NonNull EditText inputFieldRepeat,
      @NonNull LinearLayout inputWarnRepeat, @NonNull CheckedTextView lettersCaseVerify,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull TextView newPasswordTitle,
      @NonNull TextView newPasswordToggleButton, @NonNull TextView next,
      @NonNull CheckedTextView oneNumberVerify, @NonNull CheckedTextView oneSpecialSymbolVerify,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    // Nothing is checked here; @NonNull only informs tools and is not enforced at run time.
    this.root = root;
    this.charactersCountVerify = charactersCountVerify;
    this.confirmNewPasswordError = confirmNewPasswordError;
    this.confirmNewPasswordInputLayout = confirmNewPasswordInputLayout;
    this.confirmNewPasswordTitle = confirmNewPasswordTitle;
    this.confirmNewPasswordToggleButton = confirmNewPasswordToggleButton;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.currentPasswordTitle = currentPasswordTitle;
    this.currentPasswordToggleButton = currentPasswordToggleButton;
    this.errorText = errorText;
    this.inputField = inputField;
    this.inputFieldNew = inputFieldNew;
    this.inputFieldRepeat = inputFieldRepeat;
    this.inputWarnRepeat = inputWarnRepeat;
    this.lettersCaseVerify = lettersCaseVerify;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordTitle = newPasswordTitle;
    this.newPasswordToggleButton = newPasswordToggleButton;
    this.next = next;
    this.oneNumberVerify = oneNumberVerify;
    this.oneSpecialSymbolVerify = oneSpecialSymbolVerify;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
