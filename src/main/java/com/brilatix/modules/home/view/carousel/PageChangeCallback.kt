/*
 * Relays ViewPager2 page events to the pager indicator: scroll progress as the pager scrolls, and
 * dot count plus current item on selection.
 */
package com.brilatix.modules.home.view.carousel

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback(
    private val listener: ViewPagerIndicatorListener,
    private val barChartIndicatorView: PromoPostsPagerIndicator
) : ViewPager2.OnPageChangeCallback() {

    private var isIdle = true

    override fun onPageScrollStateChanged(state: Int) {
        isIdle = state == ViewPager2.SCROLL_STATE_IDLE
    }

    override fun onPageSelected(position: Int) {
        // Selections reported during a drag or settle are skipped, and the indicator follows
        // onPageScrolled instead.
        if (isIdle) {
            barChartIndicatorView.setDotCount(listener.adapter?.itemCount ?: 0)
            barChartIndicatorView.setCurrentPosition(listener.viewPager?.currentItem ?: 0)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Clamps the offset into 0..1, so -0.02 becomes 0f.
        val offset = when {
            positionOffset < 0 -> 0f
            positionOffset > 1 -> 1f
            else -> positionOffset
        }
        barChartIndicatorView.onPageScrolled(position, offset)
    }

}
