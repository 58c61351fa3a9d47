package com.dorralio.nxtenterprise.utils

import android.view.View

/**
 * A holder class that displays data in its view
 *
 * @param T the datatype to display
 */
abstract class BaseHolder<T>(view: View): PatchingBaseHolder<T>(view) {
    /**
     * Displays the given [data]
     *
     * @param data the data to display
     * @param clickListener the click listener to use when an item is clicked
     */
    abstract fun display(data: T, clickListener: (T) -> Unit = {})

    /**
     * Adapts the patching contract to display. A click on an item is forwarded to
     * patchingListener.callOnItem with that item.
     */
    override fun displayPatching(
        data: T,
        patchingListener: PatchingListener<T>
    ) = display(data, { patchingListener.callOnItem(it) })
}
