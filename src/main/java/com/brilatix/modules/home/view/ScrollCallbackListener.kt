/*
 * Adapts the nested-scroll paging adapter to a plain callback and passes along each page number it
 * asks to load.
 */
package com.brilatix.modules.home.view

import com.brilatix.modules.home.adapter.NestedScrollViewOnScrollListenerAdapter

class ScrollCallbackListener(private val scrollCallback: (page: Int) -> Unit) : NestedScrollViewOnScrollListenerAdapter() {
    override fun loadNextPage(currentPage: Int) = scrollCallback(currentPage)
}
