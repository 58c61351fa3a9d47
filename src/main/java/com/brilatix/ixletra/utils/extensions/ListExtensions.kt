/*
 * Holds two RecyclerView helpers: one adds a vertical divider drawn with the list separator, and
 * the other calls back when the list can no longer scroll down.
 */
package com.brilatix.ixletra.utils.extensions

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.ixletra.R

fun RecyclerView.addListDivider() {
    // Skips when any decoration is attached, so repeated calls don't stack dividers, and a list
    // with another decoration gets none.
    if (itemDecorationCount == 0) {
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.list_separator, null)
        // If the drawable can't be loaded, nothing is added.
        drawable?.let {
            val dividerItemDecoration =
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(it)
            addItemDecoration(dividerItemDecoration)
        }
    }
}

fun RecyclerView.addOnListEndListener(onListEnd: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The list has reached its bottom once it can no longer scroll down
            if (!canScrollVertically(1)) {
                // Checked on each state change rather than on scroll offset, so a drag that starts
                // at the bottom fires it again, and a list too short to scroll fires on every
                // state change.
                onListEnd.invoke()
            }
        }
    })
}
