/*
 * Function object that forwards each invocation to the wrapped non-null callback.
 */
package com.brilatix.modules.articleview.universal.presenter

class TrackShareActionCallback(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
