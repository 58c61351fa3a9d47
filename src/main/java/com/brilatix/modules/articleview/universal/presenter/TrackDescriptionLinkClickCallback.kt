/*
 * Wraps an optional callback; invoking it with a null callback does nothing.
 */
package com.brilatix.modules.articleview.universal.presenter

class TrackDescriptionLinkClickCallback(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
