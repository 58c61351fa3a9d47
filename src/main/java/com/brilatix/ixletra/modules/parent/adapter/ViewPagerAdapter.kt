/*
 * Maps each tab name in the given list to a page fragment for a ViewPager2, so the page order
 * follows the list order.
 */
package com.brilatix.ixletra.modules.parent.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.ixletra.data.entities.Tabs
import com.brilatix.ixletra.modules.delivery.view.DeliveryFragment
import com.brilatix.ixletra.modules.inperson.view.InPersonFragment
import com.brilatix.ixletra.modules.pickup.view.PickUpFragment

class ViewPagerAdapter(private val tabs: ArrayList<String>, fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // A name that matches no known tab gets an empty plain Fragment, so the entry still takes
        // up a page instead of failing.
        return when (tabs[position]) {
            Tabs.PICK_UP_TAB.tabName -> PickUpFragment()
            Tabs.DELIVERY_TAB.tabName -> DeliveryFragment()
            Tabs.IN_PERSON_TAB.tabName -> InPersonFragment()
            else -> Fragment()
        }
    }

    /**
     * The page count is the list size, and unknown names are counted too.
     */
    override fun getItemCount(): Int = tabs.size

}
