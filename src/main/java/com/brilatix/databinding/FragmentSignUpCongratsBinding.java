/*
 * Gives typed access to the three TextViews of the fragment_sign_up_congrats layout, either by
 * inflating that layout or by binding a root inflated elsewhere, and refuses to build if any of
 * the three is missing.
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

public final class FragmentSignUpCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView title;

  public FragmentSignUpCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description,
      @NonNull TextView go,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.go = go;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the inflater returns the new root for bind. A true attachToParent
   * then adds it to parent, which must not be null.
   */
  @NonNull
  public static FragmentSignUpCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up description, go and title in that order. If the first two are found but title is not,
   * id still equals R.id.title when the block is left, so the exception names title.
   */
  @NonNull
  public static FragmentSignUpCongratsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentSignUpCongratsBinding((ConstraintLayout) rootView, description, go, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
