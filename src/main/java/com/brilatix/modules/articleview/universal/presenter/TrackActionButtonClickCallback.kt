/*
 * Wraps a non-null callback as a function object that simply invokes it.
 */
package com.brilatix.modules.articleview.universal.presenter

class TrackActionButtonClickCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
