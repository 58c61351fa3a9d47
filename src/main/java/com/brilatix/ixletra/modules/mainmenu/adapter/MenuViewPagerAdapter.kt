/*
 * Supplies one MenuFragment page per category to a ViewPager2, and builds every page for the same
 * vendor.
 */
package com.brilatix.ixletra.modules.mainmenu.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brilatix.ixletra.entities.category.CategoryEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.modules.menu.view.MenuFragment

class MenuViewPagerAdapter(fragment: Fragment, private val vendor: VendorEntity, private val categories: List<CategoryEntity>) : FragmentStateAdapter(fragment) {
    /**
     * The position indexes straight into categories, and each page receives that category's id and
     * its title, which is null when displayInfo is missing.
     */
    override fun createFragment(position: Int): Fragment = MenuFragment.newInstance(
        vendor,
        categories[position].id,
        categories[position].displayInfo?.title
    )

    override fun getItemCount() = categories.size
}
