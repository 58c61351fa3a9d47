package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Shares the first ten views, in the same order, with the create-password binding. It then has two
 * hint texts instead of checkboxes, rules 5 and 6, and a footer, so shared code can rely only on
 * those ten.
 */
public final class FragmentSignUpPasswordBinding implements ViewBinding {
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

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextView firstHintText;

  @NonNull
  public final TextView secondHintText;

  /**
   * Twelve views passed by position. The four CheckedTextView rules and several TextView arguments
   * can be swapped without a compile error, so this order must match every call site.
   */
  public FragmentSignUpPasswordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull CheckedTextView checkedRule1,
      @NonNull CheckedTextView checkedRule2, @NonNull TextView ruleText1,
      @NonNull CheckedTextView checkedRule3, @NonNull CheckedTextView checkedRule4,
      @NonNull TextView ruleText2, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull TextView firstHintText,
      @NonNull TextView secondHintText) {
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
    // firstHintText and secondHintText are separate fields; the single hintText of the
    // create-password binding has no counterpart name here.
    this.firstHintText = firstHintText;
    this.secondHintText = secondHintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
