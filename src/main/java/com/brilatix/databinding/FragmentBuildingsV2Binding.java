/*
 * Binds the buildings screen layout to a class with one typed field per required child view, plus
 * the ConstraintLayout root. The two inflate methods both end in bind, which does the work: it
 * searches the inflated tree for eight ids in a fixed order and builds the object only if all of
 * them are found. If any id is missing, bind stops at the first absent one and throws a
 * NullPointerException that names it. Once built, the binding keeps the same views for as long as
 * it lives.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentBuildingsV2Binding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView buildingSelectionButton;

  /**
   * Typed only as View, so any kind of view with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View buildingSelectionToast;

  @NonNull
  public final Button buildingSelectionToastCloseButton;

  @NonNull
  public final TextView buildingSelectionToastTitle;

  @NonNull
  public final RecyclerView buildingsList;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views as given and checks none of them; bind is the route that guarantees they are
   * non-null.
   */
  public FragmentBuildingsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView buildingSelectionButton,
      @NonNull View buildingSelectionToast, @NonNull Button buildingSelectionToastCloseButton,
      @NonNull TextView buildingSelectionToastTitle, @NonNull RecyclerView buildingsList,
      @NonNull CollapsingToolbarLayout collapsing,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buildingSelectionButton = buildingSelectionButton;
    this.buildingSelectionToast = buildingSelectionToast;
    this.buildingSelectionToastCloseButton = buildingSelectionToastCloseButton;
    this.buildingSelectionToastTitle = buildingSelectionToastTitle;
    this.buildingsList = buildingsList;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params here, because attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_buildings_v2, parent, false);
    // Adds the root only when asked; a null parent combined with true fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's tree for every required id and throws if any is absent.
   */
  @NonNull
  public static FragmentBuildingsV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null result from any lookup jumps past the return to the throw, with id holding that
    // lookup's id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.building_selection_button;
      TextView buildingSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionButton == null) {
        break missingId;
      }

      id = R.id.building_selection_toast;
      View buildingSelectionToast = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToast == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_close_button;
      // The result is assigned to a Button, so a view with this id that is not a Button fails here
      // with ClassCastException rather than returning null.
      Button buildingSelectionToastCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastCloseButton == null) {
        break missingId;
      }

      id = R.id.building_selection_toast_title;
      TextView buildingSelectionToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildingSelectionToastTitle == null) {
        break missingId;
      }

      id = R.id.buildings_list;
      RecyclerView buildingsList = ViewBindings.findChildViewById(rootView, id);
      if (buildingsList == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eight lookups are non-null; rootView must itself be a
      // ConstraintLayout or the cast throws.
      return new FragmentBuildingsV2Binding((ConstraintLayout) rootView, appbar, buildingSelectionButton, buildingSelectionToast, buildingSelectionToastCloseButton, buildingSelectionToastTitle, buildingsList, collapsing, toolbar);
    }
    // Turns the failing numeric id into its resource name for the exception message; the local
    // variable shares the label's name without clashing, because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
