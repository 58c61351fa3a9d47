/*
 * Provides typed references into the fragment_password layout. The inflate overloads build the
 * tree without having the inflater attach it, optionally add it to a parent, and hand the root to
 * bind. bind resolves thirteen views by id in a fixed order and throws a NullPointerException
 * naming the first id not found. Instances are created only with a full set of views, so each
 * public field is non-null, and the root must be a ConstraintLayout because bind casts it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView forgotPasswordBtn;

  /**
   * inputField and passwordInputLayout are separate fields, each resolved from the root, so the
   * edit text is reached directly rather than through the TextInputLayout.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView next;

  /**
   * nextLayout and the next TextView are held as separate fields, both resolved from the root,
   * whatever their nesting in the layout.
   */
  @NonNull
  public final FrameLayout nextLayout;

  @NonNull
  public final TextView passwordHeadline;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final TextView passwordToggleButton;

  @NonNull
  public final ProgressBar progressPassword;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView error,
      @NonNull TextView forgotPasswordBtn,
      @NonNull EditText inputField,
      @NonNull TextView next,
      @NonNull FrameLayout nextLayout,
      @NonNull TextView passwordHeadline,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextView passwordTitle,
      @NonNull TextView passwordToggleButton,
      @NonNull ProgressBar progressPassword,
      @NonNull TextView text,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.error = error;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.inputField = inputField;
    this.next = next;
    this.nextLayout = nextLayout;
    this.passwordHeadline = passwordHeadline;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordTitle = passwordTitle;
    this.passwordToggleButton = passwordToggleButton;
    this.progressPassword = progressPassword;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value the layout root that
    // bind below must receive.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is invoked on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the missing view for
    // the message after the block.
    missingId: {
      // The order of lookups decides which id is reported when several views are missing: the
      // earliest one here wins.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.forgot_password_btn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.input_field;
      // findChildViewById gives null for an absent id instead of throwing, and each null check
      // turns that into an exit from the block.
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_layout;
      FrameLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.password_headline;
      TextView passwordHeadline = ViewBindings.findChildViewById(rootView, id);
      if (passwordHeadline == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_title;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.password_toggle_button;
      TextView passwordToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      id = R.id.progress_password;
      ProgressBar progressPassword = ViewBindings.findChildViewById(rootView, id);
      if (progressPassword == null) {
        break missingId;
      }

      // The generic id text is looked up like the others and is required; a layout without a view
      // of this id makes bind fail.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All thirteen views were found; the root cast here throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, cancel, error, forgotPasswordBtn, inputField, next, nextLayout, passwordHeadline, passwordInputLayout, passwordTitle, passwordToggleButton, progressPassword, text, toolbar);
    }
    // A missing progress bar, for example, gives a name ending in id/progress_password, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
