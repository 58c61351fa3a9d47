/*
 * Adapts the second main-fragment layout's binding to the shared holder. It passes on the drawer,
 * content container, bottom navigation, tab pager and drawer-header views, and leaves every other
 * slot null. It then implements the three layout hooks: the top margin goes to the drawer header
 * container, the drawer lock state also switches the toolbar on child fragments, and drawer
 * sliding shifts the content sideways.
 */
package com.brilatix.modules.main.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import com.brilatix.databinding.FragmentMainV2Binding
import com.brilatix.modules.main.ParentFragmentCallback

/**
 * The drawer views are read through safe calls, so when the binding has no drawerView the
 * navigation view, recycler and header slots are all null.
 */
class MainFragmentV2ViewHolder(
    fragmentManager: FragmentManager,
    binding: FragmentMainV2Binding,
) : MainFragmentViewHolder(
    fragmentManager = fragmentManager,
    drawerLayout = binding.navigationDrawer,
    contentLayout = binding.contentContainer,
    navHeaderPrimaryTextView = null,
    navHeaderSecondaryTextView = null,
    navHeaderTertiaryTextView = null,
    navHeaderQuaternaryTextView = null,
    navHeaderActionButton = null,
    bottomNavigationView = binding.bottomNavigation,
    tabViewPager = binding.tabPager,
    tabContentLayout = null,
    tabHeaderLayout = null,
    navigationView = binding.drawerView?.navigationView,
    navigationRecyclerView = binding.drawerView?.recyclerView,
    navigationFooterLayout = null,
    navHeaderLogoView = null,
    navHeaderSubtitleView = null,
    navHeaderDetailView = null,
    navHeaderCloseButton = binding.drawerView?.navHeader?.imageButton,
    navHeaderTitleView = binding.drawerView?.navHeader?.textView,
    navHeaderContainer = binding.drawerView?.navHeader?.contentLayout,
) {

    override fun setContentTopMargin(topMargin: Int) {
        // With no header container nothing happens; the cast requires its parent to be a
        // ConstraintLayout.
        navHeaderContainer?.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = topMargin
            // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
            it.layoutParams = params
        }
    }

    override fun setDrawerUnlocked(unlocked: Boolean) {
        if (unlocked) {
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            // Locked closed keeps the drawer shut and ignores swipe gestures.
            drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // Only fragments attached to this manager at call time are updated; the toolbar shows
        // exactly when the drawer is unlocked.
        fragmentManager.fragments.forEach {
            if (it is ParentFragmentCallback) {
                it.setToolbarVisible(unlocked)
            }
        }
    }

    override fun onDrawerSlide(
        drawerView: View,
        slideOffset: Float,
    ) {
        // Content moves by the visible drawer width, e.g. a 300 px drawer at offset 0.5 shifts
        // content 150 px.
        contentLayout?.translationX = drawerView.width * slideOffset
        // Raising the drawer and relaying out keeps it drawn above the shifted content.
        drawerLayout?.bringChildToFront(drawerView)
        drawerLayout?.requestLayout()
    }
}
