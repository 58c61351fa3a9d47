// Generated view binding (layout fragment_menu.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;

/**
 * Binding for the menu list layout: a RecyclerView and a full-screen ProgressBar under a
 * ConstraintLayout root, both non-null once bound.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views belong to one layout, and bind() does not set either one's visibility, so whatever
   * visibility the layout declares is what a new binding shows.
   */
  @NonNull
  public final ProgressBar fullScreenProgress;

  /**
   * Private constructor whose argument order mirrors the lookups in bind(); instances come only
   * from bind() or inflate.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ProgressBar fullScreenProgress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.fullScreenProgress = fullScreenProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind() receives the layout root; with attachToParent true the
    // given parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break keeps the first missing id. For example, a layout
    // whose progress bar lacks the full_screen_progress id fails naming that id, after
    // recycler_view was found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.full_screen_progress;
      ProgressBar fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast requires a ConstraintLayout root.
      return new FragmentMenuBinding((ConstraintLayout) rootView, recyclerView, fullScreenProgress);
    }
    // Turns the numeric id into its readable package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
