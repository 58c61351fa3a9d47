/*
 * Drives paging from a NestedScrollView. When a downward scroll nears the bottom and no load is
 * running, it sets isLoading, increments page and calls loadNextPage. Subclasses must reset
 * isLoading and set hasMore.
 */
package com.brilatix.modules.home.adapter

import androidx.core.widget.NestedScrollView

abstract class NestedScrollViewOnScrollListenerAdapter : NestedScrollView.OnScrollChangeListener {
    var page = 0
    var hasMore = true
    var isLoading = false

    abstract fun loadNextPage(page: Int)

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // This fires within five viewport heights of the last child's bottom. For example,
            // with content 5000 and viewport 800, loading starts once scrollY >= 1000.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight * 5 && scrollY > oldScrollY) {
                if (hasMore && !isLoading) {
                    isLoading = true
                    loadNextPage(++page)
                }
            }
        }
    }
}
