/*
 * Fills the base drawer view holder's view slots from a main-screen binding, passing null for
 * slots this layout lacks, or for every slot when the binding itself is null. Its overrides push
 * the drawer title and header down by a top inset, ignore drawer slide progress, and show the
 * toolbar on child fragments.
 */
package com.brilatix.modules.main.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.brilatix.R
import com.brilatix.databinding.FragmentMainV1Binding
import com.brilatix.modules.main.ParentFragmentCallback

/**
 * Each drawer header view is found by id inside the secondary navigation's first header view, so
 * if there is no header those slots are null. The tab header and subtitle slots are always null
 * for this layout.
 */
class MainFragmentV1ViewHolder(
    fragmentManager: FragmentManager,
    binding: FragmentMainV1Binding?
) : MainFragmentViewHolder(
    fragmentManager = fragmentManager,
    drawerLayout = binding?.navigationDrawer,
    contentLayout = binding?.contentContainer,
    navHeaderPrimaryTextView = binding?.drawerView?.footerBinding?.drawerMyProfileBottomHeader,
    navHeaderSecondaryTextView = binding?.drawerView?.footerBinding?.drawerMyProfileShareInfo,
    navHeaderTertiaryTextView = binding?.drawerView?.titleText,
    navHeaderQuaternaryTextView = binding?.drawerView?.footerBinding?.drawerSelectedFarm,
    navHeaderActionButton = binding?.drawerView?.footerBinding?.drawerShareLinkButton,
    bottomNavigationView = binding?.bottomNavigation,
    tabViewPager = binding?.tabPager,
    tabContentLayout = binding?.drawerView?.headerLayout,
    tabHeaderLayout = null,
    navigationFooterLayout = binding?.drawerView?.footerBinding?.root,
    navigationView = binding?.drawerView?.secondaryNavigation,
    navigationRecyclerView = binding?.drawerView?.menuList,
    navHeaderContainer = binding?.drawerView?.secondaryNavigation?.getHeaderView(0)
        ?.findViewById<ConstraintLayout>(R.id.drawer_header),
    navHeaderLogoView = binding?.drawerView?.secondaryNavigation?.getHeaderView(0)
        ?.findViewById<ImageView>(R.id.drawer_header_icon),
    navHeaderTitleView = binding?.drawerView?.secondaryNavigation?.getHeaderView(0)
        ?.findViewById<TextView>(R.id.drawer_header_title),
    navHeaderDetailView = binding?.drawerView?.secondaryNavigation?.getHeaderView(0)
        ?.findViewById<TextView>(R.id.drawer_header_description),
    navHeaderCloseButton = binding?.drawerView?.secondaryNavigation?.getHeaderView(0)
        ?.findViewById<ImageButton>(R.id.drawer_close_button),
    navHeaderSubtitleView = null,
) {

    override fun setContentTopMargin(topMargin: Int) {
        // Falls back to 0 when the title view is missing, so the offset is then just the given
        // margin.
        val quarterMargin = navHeaderTertiaryTextView
            ?.resources
            ?.getDimensionPixelSize(R.dimen.default_quarter_margin) ?: 0

        // The margin is only applied when the title sits in a ConstraintLayout; for example, a top
        // margin of 48 px and a quarter margin of 4 px give 52 px.
        val layoutParams = navHeaderTertiaryTextView?.layoutParams as? ConstraintLayout.LayoutParams
        layoutParams?.apply {
            this.topMargin = topMargin + quarterMargin
        }
        navHeaderTertiaryTextView?.layoutParams = layoutParams

        // The header container gets the same 52 px as top padding, while its start, end and bottom
        // padding are kept.
        navHeaderContainer?.apply {
            this.setPaddingRelative(
                paddingStart,
                topMargin + quarterMargin,
                paddingEnd,
                paddingBottom
            )
        }
    }

    // Slide progress changes nothing in this layout.
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Do nothing
    }

    // The unlocked argument is ignored. Every child that is a ParentFragmentCallback always gets
    // its toolbar shown.
    override fun setDrawerUnlocked(unlocked: Boolean) {
        fragmentManager.fragments.forEach { fragment ->
            (fragment as? ParentFragmentCallback)?.setToolbarVisible(true)
        }
    }
}
