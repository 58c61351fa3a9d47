/*
 * Makes the carousel loop by jumping, without animation, once scrolling settles on an edge page.
 */
package com.brilatix.modules.home.view

import androidx.viewpager2.widget.ViewPager2

class PromotedArticlesPageCallback(private val carouselView: ViewPager2, private val articlesCount: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // With a count of 5, settling on page 4 jumps to page 1 and settling on page 0 jumps
            // to page 3. The first and last pages are therefore never left showing.
            when (carouselView.currentItem) {
                articlesCount - 1 -> {
                    carouselView.setCurrentItem(1, false)
                }

                0 -> {
                    carouselView.setCurrentItem(articlesCount - 2, false)
                }
            }
        }
    }
}
