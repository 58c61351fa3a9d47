/*
 * Binds fragment_path to a holder with an empty-state Group, two texts and a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves the four
 * ids, then calls a constructor whose parameter order differs from both the field order and the
 * lookup order. The first missing id throws a NullPointerException that names it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group helper, resolved first in bind.
   */
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final TextView notInService;

  @NonNull
  public final TextView notInServiceDescription;

  /**
   * Required: a layout without recycler_view fails to bind even though the other three views are
   * present.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes the two texts first and rootLayout third, unlike the field order. Callers must follow
   * this parameter order, and swapping notInService and notInServiceDescription still compiles.
   */
  public FragmentPathBinding(@NonNull TextView notInService, @NonNull TextView notInServiceDescription,
      @NonNull ConstraintLayout rootLayout, @NonNull Group emptyViewGroup,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyViewGroup = emptyViewGroup;
    this.notInService = notInService;
    this.notInServiceDescription = notInServiceDescription;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root that bind passed as the constructor's third argument.
    return rootLayout;
  }

  @NonNull
  public static FragmentPathBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_path, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPathBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow id order (group, the two texts, list), so a break leaves id on the missing
    // view.
    missingId: {
      id = R.id.empty_view_group;
      Group emptyViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewGroup == null) {
        break missingId;
      }

      id = R.id.not_in_service;
      TextView notInService = ViewBindings.findChildViewById(rootView, id);
      if (notInService == null) {
        break missingId;
      }

      id = R.id.not_in_service_description;
      TextView notInServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (notInServiceDescription == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast sits in third position to match the constructor. A root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentPathBinding(notInService, notInServiceDescription, (ConstraintLayout) rootView, emptyViewGroup, recyclerView);
    }
    // For instance, a missing not_in_service_description yields a message ending in
    // id/not_in_service_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
