/*
 * Scrolls the drawer's building list to the selected building, only when that position lies
 * outside the visible range.
 */
package com.brilatix.modules.main.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.brilatix.modules.main.adapter.MainSelectorBuildingAdapter

internal fun MainFragment.scrollToSelectedBuilding() {
    val position = buildingAdapter.getSelectedPosition()
    val layoutManager = viewHolder?.navigationRecyclerView?.layoutManager as? LinearLayoutManager
    val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
    val lastVisible = layoutManager?.findLastVisibleItemPosition() ?: 0
    val isVisible = position in firstVisible..lastVisible
    // The visible positions are -1 when no items are laid out, so no scroll happens then; without
    // a layout manager both are 0 and any selected position other than 0 scrolls.
    if (firstVisible >= 0 && lastVisible >= 0 && !isVisible) {
        viewHolder?.navigationRecyclerView?.scrollToPosition(position)
    }
}
