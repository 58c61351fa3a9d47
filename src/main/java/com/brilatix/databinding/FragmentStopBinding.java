/*
 * Binds the stop screen: a ConstraintLayout root with four TextViews, a constraint Group, a
 * RecyclerView and a Toolbar. inflate hands the inflated root to bind, which checks seven ids in a
 * fixed order. It either builds the binding or throws naming the first missing id. The binding
 * keeps no state beyond these final references, and getRoot hands back the same root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentStopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView address;

  /**
   * A ConstraintLayout Group is a helper that references other views by id, not a container. It
   * must still be found by id for bind to succeed.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openInMaps;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * address, name, openInMaps and title are all TextView and sit at positions two, four, five and
   * seven, so a swapped pair compiles and binds the wrong text.
   */
  public FragmentStopBinding(@NonNull ConstraintLayout root, @NonNull TextView address,
      @NonNull Group contentGroup, @NonNull TextView name, @NonNull TextView openInMaps,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.root = root;
    this.address = address;
    this.contentGroup = contentGroup;
    this.name = name;
    this.openInMaps = openInMaps;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached before bind, so a missing child throws after the root is already in
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Trace: if name is missing, address and content_group pass and id becomes R.id.name. The
    // break skips the remaining four lookups, and the message names that resource.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_in_maps;
      TextView openInMaps = ViewBindings.findChildViewById(rootView, id);
      if (openInMaps == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new FragmentStopBinding((ConstraintLayout) rootView, address, contentGroup, name, openInMaps, recyclerView, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
