/*
 * Binds the spotlight screen, whose CoordinatorLayout root holds a collapsing toolbar, a
 * RecyclerView, a SRHorizontalRecyclerLayout and a Toolbar. inflate inflates the layout,
 * optionally attaches it, and passes the root to bind. bind finds the four children in a fixed
 * order and throws on the first one absent. All five views are exposed as public final fields that
 * the constructor sets without checks.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilatix.modules.home.view.SRHorizontalRecyclerLayout;

public final class FragmentSpotlightBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SRHorizontalRecyclerLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public FragmentSpotlightBinding(@NonNull CoordinatorLayout root,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull RecyclerView contentList,
      @NonNull SRHorizontalRecyclerLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.root = root;
    this.collapsing = collapsing;
    this.contentList = contentList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params here without attaching; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotlightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, with collapsing and content_list present but swipe_refresh_layout absent, the
    // break leaves id at R.id.swipe_refresh_layout and the toolbar lookup never runs.
    missingId: {
      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SRHorizontalRecyclerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentSpotlightBinding((CoordinatorLayout) rootView, collapsing, contentList, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
