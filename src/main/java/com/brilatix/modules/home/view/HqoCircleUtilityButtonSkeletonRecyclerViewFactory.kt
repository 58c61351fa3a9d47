/*
 * Factory that builds a new adapter-swapping skeleton around the stored RecyclerView on each call.
 * The adapter the view holds at that moment becomes the one restored by showOriginal.
 */
package com.brilatix.modules.home.view

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig

class HqoCircleUtilityButtonSkeletonRecyclerViewFactory(
    private val recyclerView: RecyclerView,
    private val itemCount: Int,
    private val skeletonConfig: SkeletonConfig
) : () -> Skeleton {
    override fun invoke(): Skeleton =
        HqoCircleUtilityButtonSkeletonRecyclerView(recyclerView, itemCount, skeletonConfig)
}
