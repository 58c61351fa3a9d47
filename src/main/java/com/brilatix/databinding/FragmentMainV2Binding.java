/*
 * Binds the fragment_main_v2 layout, whose root must be a DrawerLayout. bind finds
 * bottom_navigation and content_container, reuses the root as navigationDrawer, wraps the
 * drawer_view subtree in MainNavigationDrawerViewV2Binding, then finds tab_pager. It throws
 * NullPointerException naming the first absent id. The inflate overloads inflate the layout and
 * delegate to bind.
 */
package com.brilatix.databinding;

import com.brilatix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brilatix.views.TabViewPager;

public final class FragmentMainV2Binding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * When built by bind, this is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * A nested binding over the view with id drawer_view, not that view itself.
   */
  @NonNull
  public final MainNavigationDrawerViewV2Binding drawerView;

  @NonNull
  public final TabViewPager tabPager;

  public FragmentMainV2Binding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout contentContainer,
      @NonNull DrawerLayout navigationDrawer, @NonNull MainNavigationDrawerViewV2Binding drawerView,
      @NonNull TabViewPager tabPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentContainer = contentContainer;
    this.navigationDrawer = navigationDrawer;
    this.drawerView = drawerView;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind casts to DrawerLayout.
    View root = inflater.inflate(R.layout.fragment_main_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainV2Binding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out to the throw, with id left at that lookup. Example: if only tab_pager is
    // absent, the earlier checks and the drawer binding succeed, id is R.id.tab_pager, and the
    // message names a resource ending in :id/tab_pager.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, so id is unchanged and this step cannot break. A root that is
      // not a DrawerLayout throws ClassCastException here, after two lookups have already passed.
      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.drawer_view;
      View drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }
      // MainNavigationDrawerViewV2Binding.bind runs before tab_pager is looked up, so any
      // exception it raises comes first.
      MainNavigationDrawerViewV2Binding binding_drawerView = MainNavigationDrawerViewV2Binding.bind(drawerView);

      id = R.id.tab_pager;
      TabViewPager tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      return new FragmentMainV2Binding((DrawerLayout) rootView, bottomNavigation, contentContainer,
          navigationDrawer, binding_drawerView, tabPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
