/*
 * Holds views of a navigation drawer: a NavigationView root, a header layout, a menu RecyclerView,
 * a title text, a nested footer binding and a second NavigationView. It has no inflate or bind
 * methods, so whoever creates it must find each view and pass it to the constructor.
 */
package com.brilatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class MainNavigationDrawerViewV1Binding implements ViewBinding {
	@NonNull
	public final NavigationView rootView_drawer;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final RecyclerView menuList;

	@NonNull
	public final TextView titleText;

	/**
	 * A binding object rather than a view, held by reference; its views are reached through it.
	 */
	@NonNull
	public final NavFooterMainBinding footerBinding;

	/**
	 * A second NavigationView, distinct from the root that getRoot returns.
	 */
	@NonNull
	public final NavigationView secondaryNavigation;

	public MainNavigationDrawerViewV1Binding(@NonNull final NavigationView rootView_drawer,
	                                         @NonNull final ConstraintLayout headerLayout,
	                                         @NonNull final RecyclerView menuList,
	                                         @NonNull final TextView titleText,
	                                         @NonNull final NavFooterMainBinding footerBinding,
	                                         @NonNull final NavigationView secondaryNavigation) {
		this.rootView_drawer = rootView_drawer;
		this.headerLayout = headerLayout;
		this.menuList = menuList;
		this.titleText = titleText;
		this.footerBinding = footerBinding;
        this.secondaryNavigation = secondaryNavigation;
    }

	@Override
	@NonNull
	public final View getRoot() {
		return rootView_drawer;
	}
}
