/*
 * Binds the fragment_local_logger layout: a ConstraintLayout root holding a toolbar, two TextViews
 * and five RecyclerViews. Both inflate overloads inflate and then call bind, which finds the eight
 * ids in a fixed order and passes them to the constructor. The first absent id ends bind with a
 * NullPointerException naming it. Unlike the other bindings in this document, the root is kept in
 * a private field and exposed only through getRoot, typed as ConstraintLayout.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

public final class FragmentLocalLoggerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeSdksItems;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView featuresItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView toolsItems;

  @NonNull
  public final RecyclerView inactiveSdksItems;

  @NonNull
  public final RecyclerView otherItems;

  @NonNull
  public final TextView title;

  /**
   * Five parameters are RecyclerViews and two are TextViews, so arguments match only by position
   * and a swapped pair compiles. bind passes them in declared order.
   */
  public FragmentLocalLoggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeSdksItems,
      @NonNull TextView description,
      @NonNull RecyclerView featuresItems,
      @NonNull Toolbar toolbar,
      @NonNull RecyclerView toolsItems, @NonNull RecyclerView inactiveSdksItems,
      @NonNull RecyclerView otherItems, @NonNull TextView title) {
    this.rootView = rootView;
    this.activeSdksItems = activeSdksItems;
    this.description = description;
    this.featuresItems = featuresItems;
    this.toolbar = toolbar;
    this.toolsItems = toolsItems;
    this.inactiveSdksItems = inactiveSdksItems;
    this.otherItems = otherItems;
    this.title = title;
  }

  /**
   * The override narrows the return type from View to ConstraintLayout, so callers get the root as
   * a ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static FragmentLocalLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalLoggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each miss breaks straight to the throw, with id left at that lookup. Example: if only
    // other_items is absent, the six lookups before it pass, the message names a resource ending
    // in :id/other_items, and title is never checked.
    missingId: {
      id = R.id.active_sdks_items;
      RecyclerView activeSdksItems = ViewBindings.findChildViewById(rootView, id);
      if (activeSdksItems == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.features_items;
      RecyclerView featuresItems = ViewBindings.findChildViewById(rootView, id);
      if (featuresItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools_items;
      RecyclerView toolsItems = ViewBindings.findChildViewById(rootView, id);
      if (toolsItems == null) {
        break missingId;
      }

      id = R.id.inactive_sdks_items;
      RecyclerView inactiveSdksItems = ViewBindings.findChildViewById(rootView, id);
      if (inactiveSdksItems == null) {
        break missingId;
      }

      id = R.id.other_items;
      RecyclerView otherItems = ViewBindings.findChildViewById(rootView, id);
      if (otherItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups pass, so a root of another
      // class throws ClassCastException rather than the missing-id error.
      return new FragmentLocalLoggerBinding((ConstraintLayout) rootView, activeSdksItems, description, featuresItems, toolbar, toolsItems, inactiveSdksItems, otherItems, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
