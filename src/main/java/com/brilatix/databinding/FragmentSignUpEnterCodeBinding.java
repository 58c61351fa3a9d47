/*
 * Exposes the views of the fragment_sign_up_enter_code layout, a CodeView and six TextViews, as
 * final fields. Instances come from bind, either directly or through the inflate overloads. bind
 * checks the seven ids in field order and throws for the first absent one, so no partly filled
 * binding is ever returned. The binding sets no text, visibility or listeners, so each view starts
 * in whatever state the layout gives it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.brilatix.views.code.CodeView;

public final class FragmentSignUpEnterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView codeIncorrect;

  /**
   * The layout element with this id must be a CodeView or subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CodeView codeView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView doNotGetCode;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView title;

  /**
   * Stores the arguments unchecked. Six of them are TextViews, so their order must follow the
   * fields.
   */
  public FragmentSignUpEnterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel,
      @NonNull TextView codeIncorrect,
      @NonNull CodeView codeView,
      @NonNull TextView description,
      @NonNull TextView doNotGetCode,
      @NonNull TextView next,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.codeIncorrect = codeIncorrect;
    this.codeView = codeView;
    this.description = description;
    this.doNotGetCode = doNotGetCode;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the returned view is the new root rather than parent. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static FragmentSignUpEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries cancel, code_incorrect, code_view and the rest in field order. If code_view is missing,
   * id is R.id.code_view at the break, the message names it, and the four later ids are not
   * searched.
   */
  @NonNull
  public static FragmentSignUpEnterCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.code_incorrect;
      TextView codeIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (codeIncorrect == null) {
        break missingId;
      }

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

      id = R.id.do_not_get_code;
      TextView doNotGetCode = ViewBindings.findChildViewById(rootView, id);
      if (doNotGetCode == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after the seven lookups, so a root that is not a
      // ConstraintLayout still fails even when all children are present.
      return new FragmentSignUpEnterCodeBinding((ConstraintLayout) rootView, cancel, codeIncorrect, codeView, description, doNotGetCode, next, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
