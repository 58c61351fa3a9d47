/*
 * Gives typed access to the six child views of the fragment_dallanex_pin layout, including the
 * custom CodeView. Callers get an instance either by inflating the layout through an inflate
 * overload or by passing an already inflated root to bind; both paths end in bind. bind checks the
 * ids in declaration order and fails on the first one that is absent. An instance it returns
 * therefore holds a non-null reference in every field.
 */
package com.brilatix.mobileaccess.databinding;

import com.brilatix.mobileaccess.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brilatix.mobileaccess.views.code.CodeView;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class FragmentDallanexPinBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Declared with the custom CodeView type, so the view at code_view must be that class or a
   * subclass.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView errorPinText;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView pinExpiresIn;

  @NonNull
  public final TextView pinTitle;

  public FragmentDallanexPinBinding(@NonNull View rootView,
      @NonNull CodeView codeView,
      @NonNull TextView description,
      @NonNull TextView errorPinText,
      @NonNull Button next,
      @NonNull TextView pinExpiresIn,
      @NonNull TextView pinTitle) {
    this.rootView = rootView;
    this.codeView = codeView;
    this.description = description;
    this.errorPinText = errorPinText;
    this.next = next;
    this.pinExpiresIn = pinExpiresIn;
    this.pinTitle = pinTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDallanexPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent before bind runs. If bind then throws for a missing id, the root
   * stays attached to parent.
   */
  @NonNull
  public static FragmentDallanexPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dallanex_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDallanexPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of the labeled block, which skips the remaining lookups and the
    // constructor call. Only passing the last check reaches the return.
    missingId: {
      id = R.id.code_view;
      CodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.error_pin_text;
      TextView errorPinText = ViewBindings.findChildViewById(rootView, id);
      if (errorPinText == null) {
        break missingId;
      }
      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.pin_expires_in;
      TextView pinExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (pinExpiresIn == null) {
        break missingId;
      }
      id = R.id.pin_title;
      TextView pinTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinTitle == null) {
        break missingId;
      }
      return new FragmentDallanexPinBinding(rootView, codeView, description, errorPinText, next, pinExpiresIn, pinTitle);
    }
    // Reached only through a break. For example, a layout without pin_expires_in gives a message
    // naming pin_expires_in even if pin_title is also absent, because the checks stop at the first
    // gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
