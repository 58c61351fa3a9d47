/*
 * Binds the fragment_maintenance layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up five required children by id and wraps them with the
 * CoordinatorLayout root in a holder whose fields are all final. A missing id ends binding with a
 * NullPointerException naming that id, so no partly filled holder is ever returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topModulesList;

  /**
   * Each argument lands in the field of the same name. bind passes the views in this exact order,
   * so description and title, both TextView, must not trade places.
   */
  public FragmentMaintenanceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView description,
      @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull RecyclerView topModulesList) {
    this.rootLayout = rootLayout;
    this.collapsing = collapsing;
    this.description = description;
    this.title = title;
    this.toolbar = toolbar;
    this.topModulesList = topModulesList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object bind received as rootView, already cast to CoordinatorLayout.
    return rootLayout;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup assigns id before searching, so after a break id holds exactly the view that
    // was not found.
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_modules_list;
      RecyclerView topModulesList = ViewBindings.findChildViewById(rootView, id);
      if (topModulesList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentMaintenanceBinding((CoordinatorLayout) rootView, collapsing, description, title, toolbar, topModulesList);
    }
    // getResourceName returns the package:type/entry form, so a missing top_modules_list gives a
    // message ending in id/top_modules_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
