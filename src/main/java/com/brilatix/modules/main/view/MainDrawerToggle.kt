/*
 * Drawer toggle that ties the toolbar button to the drawer and forwards each slide offset to the
 * fragment's view holder.
 */
package com.brilatix.modules.main.view

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity

class MainDrawerToggle(
  toolbar: Toolbar,
  private val fragment: MainFragment,
  activity: FragmentActivity,
  drawerLayout: DrawerLayout,
  openDrawerContentDescRes: Int,
  closeDrawerContentDescRes: Int,
) : ActionBarDrawerToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes,
    closeDrawerContentDescRes) {
  public override fun onDrawerSlide(drawerView: View, slideOffset: Float): Unit {
    super.onDrawerSlide(drawerView, slideOffset)
    // The standard toggle update runs first; the null-safe call skips forwarding while viewHolder
    // is null.
    fragment.viewHolder?.onDrawerSlide(drawerView, slideOffset)
  }
}
