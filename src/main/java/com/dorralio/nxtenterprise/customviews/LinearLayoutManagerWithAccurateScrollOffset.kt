package com.dorralio.nxtenterprise.customviews

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager with a more accurate computeVerticalScrollOffset()
 *
 * Should be used only if each child in the recycler view has a "fixed" size:
 * based on the content the size doesn't need to be recalculated
 *
 * Updates the size map whenever a layout is completed, because Data models might be added or removed from the screen, so we might have new view sizes getting inserted
 *
 */
class LinearLayoutManagerWithAccurateScrollOffset(
    val context: Context
) : LinearLayoutManager(context) {

    // key: adapter position, value: view height
    private val childSizesMap = mutableMapOf<Int,Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Since it is possible that Different Data Models might be added to or removed from the recyclerview,
        // store the size every time this method is called,
        // using the Adapter Position as the Key.
        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                // Keyed by adapter position, so heights of items scrolled off screen stay stored,
                // and a position laid out again overwrites its old height. Entries are never
                // removed.
                childSizesMap[getPosition(child)] = child.height
            }
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        val firstChild = getChildAt(0)
        var scrollOffset = 0 // padding is not taken into account

        // If there is a first child, its y tells us how far it is off from the top of the list (so e.g. if it is scrolled 50px past the top, its y will be -50)
        if (firstChild != null) {
            // adapter position of the first laid out item
            val index = getPosition(firstChild)
            scrollOffset = -firstChild.y.toInt() // a first child partly scrolled past the top has a negative y
            // Positions above that were never laid out have no stored height and add nothing, so
            // the offset is too small until they have been shown once.
            for (i in 0 until index) {
                // Using the map to keep track of each view size: this ensures accuracy to the rendered view sizes
                if (childSizesMap[i] != null) {
                    // add up the stored heights of the items above
                    scrollOffset += childSizesMap[i]!!
                }
            }
        }
        // Returns 0 when no child is laid out. Example: first child at position 3 with y -50, and
        // stored heights 100, 120 and 80, gives 50 + 300 = 350.
        return scrollOffset
    }
}
