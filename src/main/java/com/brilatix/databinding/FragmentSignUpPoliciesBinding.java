package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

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
  public final TextView cancel;

  @NonNull
  public final TextView next;

  @NonNull
  public final ImageView signinOptInCheckbox;

  @NonNull
  public final CheckBox signinOptInText;

  @NonNull
  public final CheckedTextView termsConditionsPrivacyPolicyCheckbox;

  @NonNull
  public final CheckBox termsConditionsPrivacyPolicyText;

  @NonNull
  public final CheckedTextView text;

  @NonNull
  public final TextView title;

  /**
   * Constructor order equals field order. The paired CheckBox and CheckedTextView parameters
   * alternate, so a shifted argument fails to compile only where the types differ.
   */
  public FragmentSignUpPoliciesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancel, @NonNull TextView next, @NonNull ImageView signinOptInCheckbox,
      @NonNull CheckBox signinOptInText, @NonNull CheckedTextView termsConditionsPrivacyPolicyCheckbox,
      @NonNull CheckBox termsConditionsPrivacyPolicyText, @NonNull CheckedTextView text,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.next = next;
    this.signinOptInCheckbox = signinOptInCheckbox;
    this.signinOptInText = signinOptInText;
    this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
    this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.signin_opt_in_checkbox;
      ImageView signinOptInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInCheckbox == null) {
        break missingId;
      }

      id = R.id.signin_opt_in_text;
      CheckBox signinOptInText = ViewBindings.findChildViewById(rootView, id);
      if (signinOptInText == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_checkbox;
      CheckedTextView termsConditionsPrivacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_conditions_privacy_policy_text;
      CheckBox termsConditionsPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.text;
      CheckedTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSignUpPoliciesBinding((ConstraintLayout) rootView, cancel, next, signinOptInCheckbox, signinOptInText, termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
