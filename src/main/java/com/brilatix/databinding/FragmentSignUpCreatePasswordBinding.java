package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Six CheckedTextView rules, two CheckBoxes, a password field with its TextInputLayout, and plain
 * texts. checkedRule5 and checkedRule6 each come right after one of the checkboxes, not after
 * checkedRule4.
 */
public final class FragmentSignUpCreatePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckedTextView checkedRule1;

  @NonNull
  public final CheckedTextView checkedRule2;

  @NonNull
  public final TextView ruleText1;

  @NonNull
  public final CheckedTextView checkedRule3;

  @NonNull
  public final CheckedTextView checkedRule4;

  @NonNull
  public final TextView ruleText2;

  /**
   * passwordInput holds the typed text. passwordLayout is the TextInputLayout wrapping it, which
   * is where TextInputLayout keeps hint and error state.
   */
  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckedTextView checkedRule5;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckedTextView checkedRule6;

  @NonNull
  public final TextView footerText;

  /**
   * Sixteen views passed by position with repeated types. A swapped CheckedTextView or TextView
   * pair compiles but binds the wrong view, so call sites must keep this exact order.
   */
  public FragmentSignUpCreatePasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull CheckedTextView checkedRule1,
      @NonNull CheckedTextView checkedRule2, @NonNull TextView ruleText1,
      @NonNull CheckedTextView checkedRule3, @NonNull CheckedTextView checkedRule4,
      @NonNull TextView ruleText2, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView hintText,
      @NonNull CheckBox firstCheckBox, @NonNull CheckedTextView checkedRule5,
      @NonNull CheckBox secondCheckBox, @NonNull CheckedTextView checkedRule6,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.checkedRule1 = checkedRule1;
    this.checkedRule2 = checkedRule2;
    this.ruleText1 = ruleText1;
    this.checkedRule3 = checkedRule3;
    this.checkedRule4 = checkedRule4;
    this.ruleText2 = ruleText2;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.hintText = hintText;
    this.firstCheckBox = firstCheckBox;
    this.checkedRule5 = checkedRule5;
    this.secondCheckBox = secondCheckBox;
    this.checkedRule6 = checkedRule6;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
