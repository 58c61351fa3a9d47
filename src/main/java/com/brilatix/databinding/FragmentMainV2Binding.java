package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brilatix.views.TabViewPager;

/**
 * Root is a DrawerLayout. navigationDrawer is a separate DrawerLayout field that nothing here ties
 * to rootView.
 */
public final class FragmentMainV2Binding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final DrawerLayout navigationDrawer;

  /**
   * Nested binding for the V2 drawer layout. This type is the only difference from
   * FragmentMainV1Binding.
   */
  @NonNull
  public final MainNavigationDrawerViewV2Binding drawerView;

  @NonNull
  public final TabViewPager tabPager;

  /**
   * rootView and navigationDrawer share a type and are matched by position, so swapping them still
   * compiles.
   */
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

}
