/*
 * Supplies the two pages of a ViewPager2 owned by a fragment: page 0 is TakeActionFragment and
 * page 1 is ReportsFragment, and getTabTitle labels each page from the localized map, falling back
 * to string resources.
 */
package com.brilatix.zensarix.modules.parent.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.zensarix.R
import com.brilatix.zensarix.modules.action.view.TakeActionFragment
import com.brilatix.zensarix.modules.reports.view.ReportsFragment

class ViewPagerAdapter(
    private val fragment: Fragment,
    private val localizedTexts: Map<String, String>?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 2

    /**
     * A null map or a missing key falls back to the bundled string; positions outside 0..1 get an
     * empty title.
     */
    fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> localizedTexts?.get("safety_screen_take_action") ?: fragment.resources.getString(R.string.take_action)
            1 -> localizedTexts?.get("safety_screen_my_reports") ?: fragment.resources.getString(R.string.my_reports)
            else -> ""
        }
    }

    override fun createFragment(position: Int) = when (position) {
        0 -> TakeActionFragment()
        1 -> ReportsFragment()
        else -> Fragment()
    }

    companion object
}
