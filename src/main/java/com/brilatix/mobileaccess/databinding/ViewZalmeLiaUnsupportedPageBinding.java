/*
 * Collects the four views of the unsupported-page layout (two buttons, two texts) and holds them
 * in final fields next to the root. inflate attaches the layout's views into the given parent and
 * then binds that same parent as the root. bind looks each view up by id, and if one is missing it
 * fails with that id's resource name.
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
import androidx.viewbinding.ViewBinding;

/**
 * Written by hand in the generated view-binding style: the views its callers read, by id.
 */
public final class ViewZalmeLiaUnsupportedPageBinding implements ViewBinding {
  /**
   * This is the view the ids were searched under. After inflate it is the parent that was passed
   * in, not a view inflated on its own.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Button contactSupport;

  @NonNull
  public final TextView errDescr;

  @NonNull
  public final TextView errTitle;

  @NonNull
  public final Button tryAgain;

  /**
   * Stores the views as given and does not check them. bind is the path that guarantees each one
   * was found.
   */
  public ViewZalmeLiaUnsupportedPageBinding(@NonNull View rootView,
      @NonNull Button contactSupport,
      @NonNull TextView errDescr,
      @NonNull TextView errTitle,
      @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.errDescr = errDescr;
    this.errTitle = errTitle;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalmeLiaUnsupportedPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null. Failing here, before anything
    // is inflated, names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so bind has to look them
    // up under parent itself.
    inflater.inflate(R.layout.view_zalme_lia_unsupported_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewZalmeLiaUnsupportedPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first view that was not
    // found, checked in field order. The block returns only when all four views are found.
    missingId: {
      id = R.id.contact_support;
      Button contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }
      id = R.id.err_descr;
      TextView errDescr = ViewBindings.findChildViewById(rootView, id);
      if (errDescr == null) {
        break missingId;
      }
      id = R.id.err_title;
      TextView errTitle = ViewBindings.findChildViewById(rootView, id);
      if (errTitle == null) {
        break missingId;
      }
      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }
      return new ViewZalmeLiaUnsupportedPageBinding(rootView, contactSupport, errDescr, errTitle, tryAgain);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
