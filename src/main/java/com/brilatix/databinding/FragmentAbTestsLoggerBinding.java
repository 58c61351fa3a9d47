/*
 * Binds the fragment_ab_tests_logger layout to a list, a search view and an app bar holding a
 * collapsing toolbar and a toolbar, all under a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind finds the five children in field order and builds the binding only
 * when each one resolves; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.brilatix.R;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentAbTestsLoggerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView abTestsList;

  /**
   * This is the platform android.widget.SearchView. The AppCompat SearchView does not extend it,
   * so an AppCompat search view at ab_tests_search would fail the cast in bind.
   */
  @NonNull
  public final SearchView abTestsSearch;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * The AppCompat Toolbar, so the layout must use that class or a subclass at R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  public FragmentAbTestsLoggerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView abTestsList,
      @NonNull SearchView abTestsSearch, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abTestsList = abTestsList;
    this.abTestsSearch = abTestsSearch;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbTestsLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbTestsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the check below attaches by hand, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ab_tests_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbTestsLoggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the first id that failed; for a layout lacking both appbar and
    // toolbar, the message names appbar because it is checked earlier.
    missingId: {
      id = R.id.ab_tests_list;
      RecyclerView abTestsList = ViewBindings.findChildViewById(rootView, id);
      if (abTestsList == null) {
        break missingId;
      }

      id = R.id.ab_tests_search;
      SearchView abTestsSearch = ViewBindings.findChildViewById(rootView, id);
      if (abTestsSearch == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAbTestsLoggerBinding((ConstraintLayout) rootView, abTestsList, abTestsSearch, appbar, collapsing, toolbar);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
