/*
 * Builds FragmentMainV1Binding by inflating fragment_main_v1 and resolving each required child
 * view by ID. A missing view throws NullPointerException naming that resource. Lookups run in
 * three scopes: the root DrawerLayout, the navigation view, and its footer. Footer views are
 * wrapped into NavFooterMainBinding, which goes inside MainNavigationDrawerViewV1Binding, which
 * goes inside the returned binding.
 */
package com.brilatix.modules.main.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.brilatix.R
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.databinding.MainNavigationDrawerViewV1Binding
import com.brilatix.databinding.NavFooterMainBinding
import com.brilatix.views.TabViewPager

/**
 * Stateless singleton: each call inflates a fresh view tree and returns a new binding.
 */
internal object FragmentMainV1BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMainV1Binding> {
  public override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentMainV1Binding {
    // Inflating with attach set to false returns the layout root rather than parent, and the
    // DrawerLayout cast below relies on that.
    val root = inflater.inflate(R.layout.fragment_main_v1, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent!!.addView(root)
    }

    // Each lookup searches the root's descendants and throws with the resource name instead of
    // returning a partial binding.
    val bottomNavContainer = ViewBindings.findChildViewById<BottomNavigationView>(root,
          R.id.bottom_nav_view) ?: throw java.lang.NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.bottom_nav_view)}")
    val containerView = ViewBindings.findChildViewById<ConstraintLayout>(root,
          R.id.container_view) ?: throw java.lang.NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.container_view)}")
    // The layout root must be a DrawerLayout or this cast throws ClassCastException; it fills both
    // the binding root and its drawerLayout field.
    val drawerLayout = root as DrawerLayout
    // Found as a plain View and cast to NavigationView only when its binding is built.
    val navigationView = ViewBindings.findChildViewById<View>(root,
          R.id.navigation_view) ?: throw java.lang.NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.navigation_view)}")
    // Drawer content IDs are searched only within navigationView.
    val buildingsContainer = ViewBindings.findChildViewById<ConstraintLayout>(navigationView,
          R.id.buildings_container) ?: throw java.lang.NullPointerException("Missing required view with ID: ${navigationView.resources.getResourceName(
                R.id.buildings_container)}")
    val buildingsList = ViewBindings.findChildViewById<RecyclerView>(navigationView,
          R.id.buildings_list) ?: throw java.lang.NullPointerException("Missing required view with ID: ${navigationView.resources.getResourceName(
                R.id.buildings_list)}")
    val buildingsTitle = ViewBindings.findChildViewById<TextView>(navigationView,
          R.id.buildings_title) ?: throw java.lang.NullPointerException("Missing required view with ID: ${navigationView.resources.getResourceName(
                R.id.buildings_title)}")
    val navFooterMain = ViewBindings.findChildViewById<View>(navigationView,
          R.id.nav_footer_main) ?: throw java.lang.NullPointerException("Missing required view with ID: ${navigationView.resources.getResourceName(
                R.id.nav_footer_main)}")
    // Footer fields are resolved under navFooterMain, the footer's root view.
    val drawerMyProfileBottomHeader = ViewBindings.findChildViewById<TextView>(navFooterMain,
          R.id.drawer_my_profile_bottom_header) ?:
              throw java.lang.NullPointerException("Missing required view with ID: ${navFooterMain.resources.getResourceName(
              R.id.drawer_my_profile_bottom_header)}")
    val drawerMyProfileShareInfo = ViewBindings.findChildViewById<TextView>(navFooterMain,
          R.id.drawer_my_profile_share_info) ?:
              throw java.lang.NullPointerException("Missing required view with ID: ${navFooterMain.resources.getResourceName(
              R.id.drawer_my_profile_share_info)}")
    val drawerSelectedFarm = ViewBindings.findChildViewById<TextView>(navFooterMain,
          R.id.drawer_selected_farm) ?: throw java.lang.NullPointerException("Missing required view with ID: ${navFooterMain.resources.getResourceName(
                R.id.drawer_selected_farm)}")
    val drawerShareLinkButton = ViewBindings.findChildViewById<AppCompatButton>(navFooterMain,
          R.id.drawer_share_link_button) ?:
              throw java.lang.NullPointerException("Missing required view with ID: ${navFooterMain.resources.getResourceName(
              R.id.drawer_share_link_button)}")
    // navFooterMain is passed twice, as the ConstraintLayout root and as a View field; the cast
    // throws if the footer root is another type.
    val navFooterMainBinding = NavFooterMainBinding(navFooterMain as ConstraintLayout,
          drawerMyProfileBottomHeader, drawerMyProfileShareInfo, drawerSelectedFarm,
          drawerShareLinkButton, navFooterMain)
    // The navigation view likewise fills both the root slot and a View slot of the drawer binding.
    val mainNavigationDrawerViewV1Binding =
        MainNavigationDrawerViewV1Binding(navigationView as NavigationView, buildingsContainer,
          buildingsList, buildingsTitle, navFooterMainBinding, navigationView)
    val viewPager = ViewBindings.findChildViewById<TabViewPager>(root,
          R.id.view_pager) ?: throw java.lang.NullPointerException("Missing required view with ID: ${root.resources.getResourceName(
                R.id.view_pager)}")
    // drawerLayout fills two constructor slots: the binding root and the named drawer field.
    return FragmentMainV1Binding(drawerLayout, bottomNavContainer,
        containerView, drawerLayout, mainNavigationDrawerViewV1Binding, viewPager)
  }
}
