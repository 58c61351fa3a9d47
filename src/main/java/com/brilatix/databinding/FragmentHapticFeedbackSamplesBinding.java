/*
 * Binds R.layout.fragment_haptic_feedback_samples to typed fields. inflate inflates the layout
 * detached, attaches it on request, and calls bind, which requires appbar, collapsing,
 * haptic_samples_list and toolbar under the root. If all four are found, they are stored with the
 * root cast to ConstraintLayout. Otherwise a NullPointerException names the first id that was
 * missing.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentHapticFeedbackSamplesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsing;

    @NonNull
    public final RecyclerView hapticSamplesList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the five arguments as given, without null checks.
     */
    public FragmentHapticFeedbackSamplesBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
            @NonNull RecyclerView hapticSamplesList, @NonNull Toolbar toolbar) {
        this.root = root;
        this.appbar = appbar;
        this.collapsing = collapsing;
        this.hapticSamplesList = hapticSamplesList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout that bind received as rootView.
        return root;
    }

  @NonNull
  public static FragmentHapticFeedbackSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHapticFeedbackSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent. Attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.fragment_haptic_feedback_samples, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHapticFeedbackSamplesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is written before each lookup. For example, if haptic_samples_list is absent, the break
      // leaves that id for the message and the toolbar lookup is skipped.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.haptic_samples_list;
      RecyclerView hapticSamplesList = ViewBindings.findChildViewById(rootView, id);
      if (hapticSamplesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHapticFeedbackSamplesBinding((ConstraintLayout) rootView, appbar, collapsing, hapticSamplesList, toolbar);
    }
    // Reached only through a break. The id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
