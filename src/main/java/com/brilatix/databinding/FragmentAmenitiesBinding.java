/*
 * Inflates the fragment_amenities layout and binds it in one step. inflate creates a
 * CoordinatorLayout tree, checks eight child ids in turn, and returns a binding for the collapsing
 * toolbar, loading text, no-content title, progress layout, recycler view and toolbar. The appbar
 * and progress_bar ids are checked as well, so a layout without them fails here too. The first id
 * that does not resolve ends with a NullPointerException naming it.
 */
package com.brilatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.R;
import com.brilatix.core.modules.components.DefaultProgressView;

public final class FragmentAmenitiesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final AppCompatTextView noContentTitleText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  public FragmentAmenitiesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView loadingText, @NonNull AppCompatTextView noContentTitleText,
      @NonNull LinearLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.loadingText = loadingText;
    this.noContentTitleText = noContentTitleText;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below does it by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // appbar is checked first; a layout lacking both appbar and collapsing reports appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(root, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(root, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.loading;
      // loadingText is found under R.id.loading.
      TextView loadingText = ViewBindings.findChildViewById(root, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.no_content_title;
      AppCompatTextView noContentTitleText = ViewBindings.findChildViewById(root, id);
      if (noContentTitleText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The assignment casts to DefaultProgressView, so a view of any other class at progress_bar
      // throws ClassCastException instead of breaking out.
      DefaultProgressView progressBar = ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(root, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentAmenitiesBinding((CoordinatorLayout) root,
          collapsingToolbar, loadingText, noContentTitleText, progressLayout, recyclerView, toolbar);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
