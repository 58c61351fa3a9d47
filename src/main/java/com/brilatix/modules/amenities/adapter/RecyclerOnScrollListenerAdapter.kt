package com.brilatix.modules.amenities.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless-scroll helper. It calls onLoadMore with pages 1, 2, 3… as the end of the list nears.
 */
abstract class RecyclerOnScrollListenerAdapter(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private val visibleThreshold = 3
    private var previousTotalItemCount = 0
    private var currentPage = 0
    /**
     * Starts true, so nothing is requested until the item count first grows above zero. If a load
     * adds no items, loading stays true and no further page is requested.
     */
    var loading = true

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        // new items arrived, so the previous page request has finished
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // request the next page once the end of the list is within the threshold
        if (!loading && (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold)) {
            onLoadMore(++currentPage)
            loading = true
        }
    }

    /** Lets the next scroll ask for a page again after a load that brought nothing. */
    fun resetLoading() {
        loading = false
    }

    /** Starts the paging over for a new list: the pages asked for are 1, 2, 3… again. */
    fun reset() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int)
}
