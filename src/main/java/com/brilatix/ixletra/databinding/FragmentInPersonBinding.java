// Generated view binding (layout fragment_in_person.xml), written by hand in the generated style.
package com.brilatix.ixletra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.ixletra.R;

/**
 * Binding for the in-person list layout: a RecyclerView plus an empty-state title, subtitle and
 * Group under a ConstraintLayout root. It binds the same ids, views and types as the pick-up list
 * binding.
 */
public final class FragmentInPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyStateTitle;

  @NonNull
  public final TextView emptyStateSubtitle;

  /**
   * The Group toggles the visibility of the views it references together, so hiding it hides the
   * empty-state texts in one call.
   */
  @NonNull
  public final Group emptyStateGroup;

  /**
   * Arguments must follow the order of the lookups in bind(); the two TextViews are adjacent, so a
   * swap would go unnoticed by the compiler.
   */
  private FragmentInPersonBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyStateTitle, @NonNull TextView emptyStateSubtitle, @NonNull Group emptyStateGroup) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateGroup = emptyStateGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which is what bind()
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_in_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so breaking out keeps the id of the first missing view.
    // With recycler_view present but empty_state_group absent, the error names empty_state_group.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_subtitle;
      TextView emptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_state_group;
      Group emptyStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateGroup == null) {
        break missingId;
      }

      // Reached only when all four views are found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentInPersonBinding((ConstraintLayout) rootView, recyclerView, emptyStateTitle, emptyStateSubtitle, emptyStateGroup);
    }
    // Converts the numeric id into its package:type/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
