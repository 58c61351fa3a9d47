package app.home.handlers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brilatix.modules.home.view.HomeFragmentViewHolder

/**
 * Pull-to-refresh handler for home screen views.
 * Resets scroll state and re-triggers content load.
 */
class HomeRefreshListener(
    val holder: HomeFragmentViewHolder,
    val onRefreshContent: () -> Unit
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Pagination restarts at page 0 with loading cleared, so the next load is not blocked by
        // stale state.
        holder.scrollListener?.let {
            it.hasMore = true
            it.isLoading = false
            it.page = 0
        }
        holder.categoryAdapter.submitList(null)
        onRefreshContent()
        // The spinner is cleared right after the reload is requested, not when content arrives.
        holder.swipeRefreshLayout?.isRefreshing = false
    }
}
