/*
 * Supplies ViewPager2 with two route pages, outbound then inbound, each built from the same
 * possibly null RouteEntity, and gives tab titles for the same positions from the host fragment's
 * string resources.
 */
package com.brilatix.modules.shuttle.paths.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brilatix.R
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.inboundoutbound.view.InboundPathFragment
import com.brilatix.modules.shuttle.inboundoutbound.view.OutboundPathFragment

internal class PathsViewPagerAdapter(private val fragment: Fragment, private val routeEntity: RouteEntity?) : FragmentStateAdapter(fragment) {

    companion object {}

    override fun getItemCount(): Int = 2

    // Page 0 shows the outbound path, page 1 the inbound path.
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> OutboundPathFragment.newInstance(routeEntity)
            1 -> InboundPathFragment.newInstance(routeEntity)
            else -> Fragment()
        }

    /**
     * Titles come from the host fragment's resources, and any position other than 0 or 1 gets an
     * empty string.
     */
    fun getPageTitle(position: Int): String = fragment.resources.run {
        when (position) {
            0 -> getString(R.string.outbound)
            1 -> getString(R.string.inbound)
            else -> ""
        }
    }
}
