/*
 * Gives every RecyclerView item the same left and right inset, taken from the carousel's
 * current-item horizontal margin dimension, read once on first use and truncated to whole pixels.
 */
package com.brilatix.modules.home.view.carousel

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R

class PromoPostsPagerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val decorationSize by lazy {
        context.resources.getDimension(R.dimen.home_screen_v4_carousel_current_item_horizontal_margin).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = decorationSize
        outRect.left = decorationSize
    }
}
