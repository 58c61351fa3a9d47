/*
 * Binds fragment_sign_up_policies to a holder of two opt-in checkbox pairs, a progress image and
 * navigation texts under a ConstraintLayout root. inflate builds the tree and calls bind. bind
 * checks eight ids in alphabetical order and passes the views to the constructor in that same
 * order. Any missing id stops binding with a NullPointerException that names it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

/**
 * Two CheckBox and CheckedTextView pairs, each box directly followed by its CheckedTextView, plus
 * the title, the cancel and next texts and the progress image.
 */
public final class FragmentSignUpPoliciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A TextView found by cancel, the first id bind checks.
   */
  @NonNull
  public final TextView cancel;

  /**
   * A TextView, not a Button. Click handling for it lives outside this holder.
   */
  @NonNull
  public final TextView next;

  /**
   * A plain ImageView looked up by progress_policies. This holder only stores it and sets no image
   * on it.
   */
  @NonNull
  public final ImageView progressPolicies;

  /**
   * The sign-in CheckBox. Its label is the separate CheckedTextView signinOptInText, found by its
   * own id.
   */
  @NonNull
  public final CheckBox signinOptInCheckbox;

  @NonNull
  public final CheckedTextView signinOptInText;

  /**
   * The terms CheckBox, paired in field order with termsConditionsPrivacyPolicyText.
   */
  @NonNull
  public final CheckBox termsConditionsPrivacyPolicyCheckbox;

  @NonNull
  public final CheckedTextView termsConditionsPrivacyPolicyText;

  @NonNull
  public final TextView title;

  /**
   * Nine parameters. cancel, next and title are all TextView, and each CheckedTextView also fits a
   * TextView slot, so a mixed-up call can still compile.
   */
  public FragmentSignUpPoliciesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView cancel,
      @NonNull TextView next,
      @NonNull ImageView progressPolicies,
      @NonNull CheckBox signinOptInCheckbox,
      @NonNull CheckedTextView signinOptInText,
      @NonNull CheckBox termsConditionsPrivacyPolicyCheckbox,
      @NonNull CheckedTextView termsConditionsPrivacyPolicyText,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.cancel = cancel;
    this.next = next;
    this.progressPolicies = progressPolicies;
    this.signinOptInCheckbox = signinOptInCheckbox;
    this.signinOptInText = signinOptInText;
    this.termsConditionsPrivacyPolicyCheckbox = termsConditionsPrivacyPolicyCheckbox;
    this.termsConditionsPrivacyPolicyText = termsConditionsPrivacyPolicyText;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout passed into bind.
    return rootLayout;
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_sign_up_policies, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPoliciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id on the view that was missing.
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

      // The lookup casts on assignment, so progress_policies must be an ImageView or a subclass of
      // it.
      id = R.id.progress_policies;
      ImageView progressPolicies = ViewBindings.findChildViewById(rootView, id);
      if (progressPolicies == null) {
        break missingId;
      }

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

      // Built only after all eight lookups succeed. The root cast throws ClassCastException for
      // any root other than a ConstraintLayout.
      return new FragmentSignUpPoliciesBinding((ConstraintLayout) rootView, cancel, next, progressPolicies, signinOptInCheckbox, signinOptInText, termsConditionsPrivacyPolicyCheckbox, termsConditionsPrivacyPolicyText, title);
    }
    // If terms_conditions_privacy_policy_text is missing, the message ends in
    // id/terms_conditions_privacy_policy_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
