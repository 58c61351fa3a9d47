/*
 * Binds the fragment_dallanex_register layout: a RetryView, an editable email field, a submit
 * button and four text views, each reached through a final field. Inflating and binding are split,
 * so the same bind logic serves a freshly inflated tree and one created elsewhere. bind walks
 * seven ids in a fixed order. If any is absent, it reports the first absent one by resource name
 * in a NullPointerException instead of returning.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brilatix.core.views.RetryView;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class FragmentDallanexRegisterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as the RetryView from the core views package. The lookup in bind casts to that type, so
   * the layout must place that class at dallanex_unsupported_page_view.
   */
  @NonNull
  public final RetryView dallanexUnsupportedPageView;

  /**
   * EditText rather than TextView, so callers can read and change the input. A plain TextView at
   * email_field would fail the cast in bind.
   */
  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarTitle;

  public FragmentDallanexRegisterBinding(@NonNull View rootView,
      @NonNull RetryView dallanexUnsupportedPageView,
      @NonNull EditText emailField,
      @NonNull TextView emailTitle,
      @NonNull TextView errorText,
      @NonNull Button submit,
      @NonNull TextView title,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.dallanexUnsupportedPageView = dallanexUnsupportedPageView;
    this.emailField = emailField;
    this.emailTitle = emailTitle;
    this.errorText = errorText;
    this.submit = submit;
    this.title = title;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implements ViewBinding's single abstract method by returning the stored root unchanged.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used and nothing is attached.
   */
  @NonNull
  public static FragmentDallanexRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDallanexRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dallanex_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in the order below. id tracks the current one, so the code after the block
    // knows which one failed.
    missingId: {
      id = R.id.dallanex_unsupported_page_view;
      RetryView dallanexUnsupportedPageView = ViewBindings.findChildViewById(rootView, id);
      if (dallanexUnsupportedPageView == null) {
        break missingId;
      }
      id = R.id.email_field;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }
      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // This is the last check. toolbar_title is searched for only under rootView, like the
      // others, so it must sit inside this layout's tree.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }
      return new FragmentDallanexRegisterBinding(rootView, dallanexUnsupportedPageView, emailField, emailTitle, errorText, submit, title, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
