/*
 * Binds fragment_route_info to a holder of a content Group, three texts and a toolbar under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the five ids in a
 * fixed order and either returns every view or throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewbinding.ViewBinding;

public final class FragmentRouteInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group helper, found by content_group like any other required view.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView moreInformation;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  /**
   * description, moreInformation and name are three TextView parameters in a row. Only their
   * position separates them, so a swapped call still compiles.
   */
  public FragmentRouteInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group contentGroup,
      @NonNull TextView description, @NonNull TextView moreInformation, @NonNull TextView name,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.contentGroup = contentGroup;
    this.description = description;
    this.moreInformation = moreInformation;
    this.name = name;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root handed to bind.
    return rootLayout;
  }

  @NonNull
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_route_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is content_group, description, more_information, name, toolbar. Each step sets id
    // first so a break reports the right view.
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // Looks up R.id.name. The lookup fails if the layout gives this text a different id.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; otherwise ClassCastException is thrown before
      // any holder exists.
      return new FragmentRouteInfoBinding((ConstraintLayout) rootView, contentGroup, description, moreInformation, name, toolbar);
    }
    // With more_information missing, the message ends in id/more_information.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
