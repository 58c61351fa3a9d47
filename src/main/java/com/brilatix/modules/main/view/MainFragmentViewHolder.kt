/*
 * Holds the main fragment's views for different layout variants. Only the fragment manager is
 * required; every view is nullable, so each variant supplies just what its layout contains.
 * Subclasses implement the three layout hooks. Alias getters expose the stored views under other
 * names, and setDrawerVisible and setStatusBarHeight simply forward to the hooks, so their effect
 * depends on the subclass.
 */
package com.brilatix.modules.main.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.brilatix.views.TabViewPager

/**
 * Callers must null-check every view property, since a subclass may pass null for any of them.
 */
abstract class MainFragmentViewHolder(
    val fragmentManager: FragmentManager,
    val drawerLayout: DrawerLayout?,
    val contentLayout: ConstraintLayout?,
    val navHeaderPrimaryTextView: TextView?,
    val navHeaderSecondaryTextView: TextView?,
    val navHeaderTertiaryTextView: TextView?,
    val navHeaderQuaternaryTextView: TextView?,
    val navHeaderActionButton: AppCompatButton?,
    val bottomNavigationView: BottomNavigationView?,
    val tabViewPager: TabViewPager?,
    val tabContentLayout: ConstraintLayout?,
    val tabHeaderLayout: ConstraintLayout?,
    val navigationView: NavigationView?,
    val navigationRecyclerView: RecyclerView?,
    val navigationFooterLayout: ConstraintLayout?,
    val navHeaderLogoView: ImageView?,
    val navHeaderSubtitleView: TextView?,
    val navHeaderDetailView: TextView?,
    val navHeaderCloseButton: ImageButton?,
    val navHeaderTitleView: TextView?,
    val navHeaderContainer: ConstraintLayout?,
) {
    /**
     * Receives a pixel offset for content placement; the subclass picks which view it applies to.
     */
    abstract fun setContentTopMargin(topMargin: Int)
    abstract fun setDrawerUnlocked(unlocked: Boolean)
    /**
     * Called with the drawer view and its slide offset, which runs from 0 when closed to 1 when
     * fully open.
     */
    abstract fun onDrawerSlide(drawerView: View, slideOffset: Float)

    // The names MainFragment reads the views by.
    val bottomNavigation get() = bottomNavigationView
    val tabPager get() = tabViewPager
    val recyclerView get() = navigationRecyclerView
    /**
     * The aliases don't follow the constructor names: titleText is the tertiary header text, while
     * footerText is the primary one.
     */
    val titleText get() = navHeaderTertiaryTextView
    val footerText get() = navHeaderPrimaryTextView
    val referralLinkText get() = navHeaderSecondaryTextView
    val shareLinkText get() = navHeaderActionButton
    val environmentView get() = navHeaderQuaternaryTextView
    /**
     * secondaryView is the header close button.
     */
    val secondaryView get() = navHeaderCloseButton
    val drawerTitleText get() = navHeaderSubtitleView
    val nameText get() = navHeaderTitleView
    val companyText get() = navHeaderDetailView
    val avatarImage get() = navHeaderLogoView
    val buildingsHeaderView get() = tabContentLayout
    val drawerFooterContainer get() = navigationFooterLayout
    /**
     * Visibility here means drawer lock state, whatever extra effects the subclass attaches to it.
     */
    fun setDrawerVisible(visible: Boolean) = setDrawerUnlocked(visible)
    /**
     * The status bar height is used directly as the content top margin.
     */
    fun setStatusBarHeight(height: Int) = setContentTopMargin(height)

    companion object
}
