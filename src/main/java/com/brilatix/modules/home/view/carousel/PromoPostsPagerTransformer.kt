/*
 * Styles each ViewPager2 page by its position, where 0 is the centered page and ±1 are its
 * neighbors: neighbors are pulled toward the center by the item margin plus the peek width and
 * shrunk vertically.
 */
package com.brilatix.modules.home.view.carousel

import android.content.Context
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.brilatix.R

class PromoPostsPagerTransformer(context: Context) : ViewPager2.PageTransformer {

    private val nextItemVisiblePx by lazy {
        context.resources.getDimension(R.dimen.home_screen_v4_carousel_next_item_visible)
    }

    private val currentItemHorizontalMarginPx by lazy {
        context.resources.getDimension(R.dimen.home_screen_v4_carousel_current_item_horizontal_margin)
    }

    private val pageTranslationX by lazy { currentItemHorizontalMarginPx + nextItemVisiblePx }

    override fun transformPage(page: View, position: Float) {
        // At position 1 a page moves left by the full margin plus peek width.
        page.translationX = -pageTranslationX * position
        // At position ±1 the height is scaled to 0.88.
        page.scaleY = 1 - (0.12f * kotlin.math.abs(position))
        page.alpha = 0.85f + (1 - kotlin.math.abs(position))
    }
}
