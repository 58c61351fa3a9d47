package com.dorralio.nxtenterprise.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base holder that binds one item of type T through displayPatching. The listener defaults to
 * PatchingListener() when the caller needs no callbacks.
 */
abstract class PatchingBaseHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Displays the passed in data in the holder and invokes callbacks as specified
     *
     * @param[data] - T being the type of data handled by the holder, data is bound in the current state
     * @param[patchingListener] - exposes callbacks to attach to actions on the holder that the caller
     * wants to respond to. By having these optional and letting callbacks be invoked with data
     * we don't need to hold any references to caller data besides that which is provided in this function.
     */
    abstract fun displayPatching(
        data: T,
        patchingListener: PatchingListener<T> = PatchingListener(),
    )
}
