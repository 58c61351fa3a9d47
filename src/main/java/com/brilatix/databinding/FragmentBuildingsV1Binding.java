/*
 * Binds the fragment_buildings_v1 layout to a list, a title, a subtitle, a previousScreenName text
 * and a toolbar under a ConstraintLayout root. inflate builds the tree and delegates to bind,
 * which maps subtitle_text to subTitle, empty_text to previousScreenName, toolbar, title_text to
 * title and recycler_view to buildingsList, in that order. The constructor takes its arguments in
 * yet another order, with the root fifth.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBuildingsV1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView buildingsList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView previousScreenName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView comes fifth, not first, so this argument order matches neither the field order nor
   * the lookup order in bind; callers must follow it exactly.
   */
  public FragmentBuildingsV1Binding(@NonNull TextView title, @NonNull TextView subTitle,
      @NonNull TextView previousScreenName, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView buildingsList) {
    this.rootView = rootView;
    this.buildingsList = buildingsList;
    this.title = title;
    this.subTitle = subTitle;
    this.previousScreenName = previousScreenName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsV1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buildings_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the first failing id. With both title_text and subtitle_text
    // missing, the message names subtitle_text, since it is checked first.
    missingId: {
      id = R.id.subtitle_text;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // previousScreenName is filled from R.id.empty_text.
      TextView previousScreenName = ViewBindings.findChildViewById(rootView, id);
      if (previousScreenName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and rootView must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentBuildingsV1Binding(title, subTitle, previousScreenName, toolbar, (ConstraintLayout) rootView, buildingsList);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
