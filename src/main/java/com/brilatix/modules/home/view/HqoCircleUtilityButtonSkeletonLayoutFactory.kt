/*
 * Builds a loading placeholder for a RecyclerView by repeating the circle skeleton item layout
 * itemCount times. It is exposed as a function, so callers can create it on demand.
 */
package com.brilatix.modules.home.view

import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import com.brilatix.R

class HqoCircleUtilityButtonSkeletonLayoutFactory(
    private val recyclerView: RecyclerView,
    private val itemCount: Int,
    private val maskCornerRadius: Int,
    private val skeletonConfig: SkeletonConfig
) : () -> Skeleton {
    /**
     * Writes the corner radius into the passed config object itself, so the caller's
     * SkeletonConfig is changed too.
     */
    override fun invoke(): Skeleton =
        recyclerView.applySkeleton(
            R.layout.item_home_module_cicle_skeleton,
            itemCount,
            skeletonConfig.also { it.maskCornerRadius = maskCornerRadius.toFloat() }
        )
}
