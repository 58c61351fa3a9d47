package com.brilatix.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two CheckBox and CheckedTextView pairs, each box directly followed by a CheckedTextView, plus
 * title, description, logo and footer.
 */
public final class FragmentSignUpPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckedTextView firstCheckedPolicy;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final CheckedTextView secondCheckedPolicy;

  @NonNull
  public final TextView footerText;

  /**
   * Constructor order equals field order. The paired CheckBox and CheckedTextView parameters
   * alternate, so a shifted argument fails to compile only where the types differ.
   */
  public FragmentSignUpPoliciesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull ImageView logoImage,
      @NonNull CheckBox firstCheckBox, @NonNull CheckedTextView firstCheckedPolicy,
      @NonNull CheckBox secondCheckBox, @NonNull CheckedTextView secondCheckedPolicy,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
    this.firstCheckBox = firstCheckBox;
    this.firstCheckedPolicy = firstCheckedPolicy;
    this.secondCheckBox = secondCheckBox;
    this.secondCheckedPolicy = secondCheckedPolicy;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }
}
