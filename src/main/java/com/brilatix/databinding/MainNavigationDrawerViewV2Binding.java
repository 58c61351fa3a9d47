/*
 * Wraps a drawer layout rooted at a NavigationView and keeps its RecyclerView and header include
 * in final fields, so callers reach them without repeated lookups. bind resolves the children in a
 * fixed order and hands the header view to NavHeaderMainV2Binding.bind, whose own checks run only
 * after this class has found the header.
 */
package com.brilatix.databinding;

import com.brilatix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class MainNavigationDrawerViewV2Binding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NavHeaderMainV2Binding navHeader;

  @NonNull
  public final NavigationView navigationView;

  public MainNavigationDrawerViewV2Binding(@NonNull NavigationView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NavHeaderMainV2Binding navHeader,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.navHeader = navHeader;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationDrawerViewV2Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the last ID tried, so the message below names the first view that
    // was not found. For example, if the recycler view is present and the header is absent, the
    // resource name ends in id/nav_header.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // Throws its own NullPointerException if the header lacks one of its required children.
      NavHeaderMainV2Binding binding_navHeader = NavHeaderMainV2Binding.bind(navHeader);

      // The cast runs only after both lookups succeed, so a root that is not a NavigationView
      // throws ClassCastException here rather than a missing-ID error.
      NavigationView navigationView = (NavigationView) rootView;

      return new MainNavigationDrawerViewV2Binding((NavigationView) rootView, recyclerView,
          binding_navHeader, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
