/*
 * Supplies identical placeholder rows for the skeleton RecyclerView. Each row inflates a fixed
 * layout, wraps its first circle image and its title in skeleton overlays, and shows them at once.
 * Binding adds nothing, so every row looks the same and the row count is fixed when the adapter is
 * built.
 */
package com.brilatix.modules.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.SkeletonLayout
import com.faltenreich.skeletonlayout.createSkeleton
import com.google.android.material.imageview.ShapeableImageView
import com.brilatix.R

class HqoCircleUtilityButtonSkeletonRecyclerViewAdapter(
        private val itemCount: Int,
        private val skeletonConfig: SkeletonConfig
) : RecyclerView.Adapter<HqoCircleUtilityButtonSkeletonRecyclerViewHolder>() {
    override fun getItemCount() = itemCount

    /**
     * Rows carry no data, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: HqoCircleUtilityButtonSkeletonRecyclerViewHolder, position: Int) { }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HqoCircleUtilityButtonSkeletonRecyclerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_home_module_cicle_skeleton,
            parent, false
        )

        val circleItem1ImageView = view.findViewById<ShapeableImageView>(R.id.skeleton_circle_item_1_image)

        val circleItem1TextView = view.findViewById<TextView>(R.id.skeleton_circle_item_1_title)

        // Captured before the skeletons wrap the views
        val imageViewLayoutParams = circleItem1ImageView.layoutParams
        val textViewLayoutParams = circleItem1TextView.layoutParams

        // The circle uses its own config: the library's default colors and shimmer, with a corner
        // radius of half the tile size so the mask is round. For example, a 48 px tile gives a 24
        // px radius. The config passed in styles only the title.
        val imageViewSkeleton =  circleItem1ImageView.run {
            createSkeleton(
                SkeletonConfig(
                    maskColor = ContextCompat.getColor(context, SkeletonLayout.DEFAULT_MASK_COLOR),
                    maskCornerRadius = resources.getDimensionPixelSize(R.dimen.circle_module_tile_size) * .5f,
                    shimmerColor = ContextCompat.getColor(context, SkeletonLayout.DEFAULT_SHIMMER_COLOR),
                    shimmerDirection = SkeletonLayout.DEFAULT_SHIMMER_DIRECTION,
                    showShimmer = SkeletonLayout.DEFAULT_SHIMMER_SHOW,
                    shimmerDurationInMillis = SkeletonLayout.DEFAULT_SHIMMER_DURATION_IN_MILLIS,
                    shimmerAngle = SkeletonLayout.DEFAULT_SHIMMER_ANGLE
                )
            )
        } as SkeletonLayout
        // The cast fails with ClassCastException if createSkeleton returns anything other than a
        // SkeletonLayout.
        val textViewSkeleton =  circleItem1TextView.createSkeleton(skeletonConfig) as SkeletonLayout

        // Each wrapper takes the params of the view it replaced, so it keeps the same size and
        // constraints in the row; showSkeleton then draws the mask over the content.
        imageViewLayoutParams.apply {
            imageViewSkeleton.layoutParams = this
            imageViewSkeleton.showSkeleton()
        }
        textViewLayoutParams.apply {
            textViewSkeleton.layoutParams = this
            textViewSkeleton.showSkeleton()
        }

        return HqoCircleUtilityButtonSkeletonRecyclerViewHolder(view)
    }
}
