/*
 * Sets up vertical RecyclerView lists with the app's separator, adding a divider only while the
 * list has no item decorations, so repeated setup never stacks dividers.
 */
package com.brilatix.utils.extensions

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R

fun RecyclerView.addDividerDecoration() {
    if (itemDecorationCount == 0) {
        // If the drawable cannot be loaded, no divider is added.
        ResourcesCompat.getDrawable(resources, R.drawable.list_separator, null)?.let { dr ->
            val did = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            did.setDrawable(dr)
            addItemDecoration(did)
        }
    }
}

/**
 * A vertical list with the app's row divider, as the list screens show them.
 */
fun RecyclerView.setupRecyclerView() {
    layoutManager = LinearLayoutManager(context)
    addDividerDecoration()
}
