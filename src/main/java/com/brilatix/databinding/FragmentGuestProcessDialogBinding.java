/*
 * Binds R.layout.fragment_guest_process_dialog: bind finds the background, close and proceed views
 * under the root and stores them with the root cast to ConstraintLayout. If one of these ids is
 * missing, bind throws a NullPointerException naming the first one.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentGuestProcessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so a view of any class under these ids binds. Callers that need a
   * subclass must cast it themselves.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View close;

  @NonNull
  public final View proceed;

  public FragmentGuestProcessDialogBinding(@NonNull ConstraintLayout root,
      @NonNull View background,
      @NonNull View close,
      @NonNull View proceed) {
    this.root = root;
    this.background = background;
    this.close = close;
    this.proceed = proceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. A non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guest_process_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestProcessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set first so a break leaves it naming the missing view. For example, if background
      // is found but close is not, the message names R.id.close.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.proceed;
      View proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentGuestProcessDialogBinding((ConstraintLayout) rootView, background, close, proceed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
