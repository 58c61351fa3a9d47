package com.brilatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the drawer's views. rootView and navigationView are both NavigationView fields. The
 * constructor stores both as given and does not check whether they are the same view.
 */
public final class MainNavigationDrawerViewV2Binding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The header is a nested binding, not a view. Reach the header's child views through navHeader.
   */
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

}
