/*
 * Passes the given throwable directly to the error callback, unchanged.
 */
package com.brilatix.modules.splash.v1.presenter

private fun notifyLoadError(
    onError: (Throwable) -> Unit,
    it: Throwable,
) {
    onError(it)
}
