/*
 * Builds the main screen's pager pages from a mutable list of ScreenItem values, creating each
 * fragment by class name. Page ids and positions are read from that list, and setPrimaryItem
 * records the fragment now shown.
 */
package com.brilatix.modules.main.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brilatix.modules.main.ScreenItem
import timber.log.Timber

/**
 * Only the current page's fragment is moved to the resumed state.
 */
class TabPageAdapter(val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val screenItems = ArrayList<ScreenItem>()

    var primaryFragment: Fragment? = null

    fun addItems(items: Set<ScreenItem>) {
        items.forEach { screenItem ->
            val index = if (screenItem.position.index > screenItems.size) screenItems.size else screenItem.position.index
            screenItems.add(index, screenItem)
        }
        notifyDataSetChanged()
    }

    override fun finishUpdate(container: ViewGroup) {
        try {
            super.finishUpdate(container)
        } catch (throwable: Throwable) {
            // Any throwable is logged at debug level and not rethrown.
            Timber.d(throwable, "Unable to finish fragments update action")
        }
    }

    override fun getCount(): Int {
        return screenItems.size
    }

    override fun getItem(position: Int): Fragment {
        return try {
            val fragmentFactory = fragmentManager.fragmentFactory
            // The class name comes from the item; if instantiation fails, an empty Fragment is
            // returned instead.
            val fragment = fragmentFactory.instantiate(javaClass.classLoader, screenItems[position].fragmentName)
            fragment.apply {
                arguments = screenItems[position].fragmentArguments
            }
        } catch (exception: Fragment.InstantiationException) {
            Timber.e(exception)
            Fragment()
        }
    }

    override fun getItemId(position: Int): Long {
        // The id follows the item object's identity, so it stays the same when the item moves to
        // another index.
        return System.identityHashCode(screenItems[position]).toLong()
    }

    override fun getItemPosition(obj: Any): Int {
        val classList = ArrayList<String>(screenItems.size)
        screenItems.forEach { item ->
            classList.add(item.fragmentName)
        }
        // Matches on the fragment's qualified class name; when names repeat, the first index wins.
        return classList.indexOf(obj::class.qualifiedName)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        primaryFragment = obj as? Fragment
        super.setPrimaryItem(container, position, obj)
    }
}
