/*
 * Switches a RecyclerView between its real adapter and a placeholder adapter that draws a fixed
 * number of skeleton rows. Showing and hiding only reassign the adapter, and isSkeleton checks
 * which adapter is attached. Style properties are delegated to the config, and any config change
 * redraws the placeholder rows.
 */
package com.brilatix.modules.home.view

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonStyle

class HqoCircleUtilityButtonSkeletonRecyclerView(
    val recyclerView: RecyclerView,
    itemCount: Int,
    config: SkeletonConfig
) : Skeleton, SkeletonStyle by config {
    /**
     * Captured once at construction, so showOriginal restores whatever adapter the view held then,
     * even null, not one set on the view later.
     */
    private val originalAdapter = recyclerView.adapter
    private val skeletonAdapter =
        HqoCircleUtilityButtonSkeletonRecyclerViewAdapter(
            itemCount = itemCount,
            skeletonConfig = config
        )

    init {
        // Placeholder rows read the config when they are created, so a full refresh is needed
        // before a style change shows.
        config.addValueObserver {
            skeletonAdapter.notifyDataSetChanged()
        }
    }

    override fun isSkeleton(): Boolean =
        recyclerView.adapter == skeletonAdapter

    override fun showOriginal() {
        recyclerView.adapter = originalAdapter
    }

    override fun showSkeleton() {
        recyclerView.adapter = skeletonAdapter
    }
}
