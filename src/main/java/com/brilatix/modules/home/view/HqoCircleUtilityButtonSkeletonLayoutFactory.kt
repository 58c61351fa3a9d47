/*
 * Builds a Skeleton for a RecyclerView on demand: each call runs the library's applySkeleton
 * extension with the stored item count, corner radius and config, and returns a new Skeleton.
 */
package com.brilatix.modules.home.view

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton

class HqoCircleUtilityButtonSkeletonLayoutFactory(
    private val recyclerView: RecyclerView,
    private val itemCount: Int,
    private val maskCornerRadius: Int,
    private val skeletonConfig: SkeletonConfig
) : () -> Skeleton {
    override fun invoke(): Skeleton =
        recyclerView.applySkeleton(itemCount, maskCornerRadius, skeletonConfig)
}
