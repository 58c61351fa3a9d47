/*
 * Passes the stored error to the error callback each time it is invoked.
 */
package com.brilatix.modules.splash.v2.presenter

internal class LoadCachedHomeScreenErrorAction(
    private val onError: (Throwable) -> Unit,
    private val error: Throwable
) {
    suspend operator fun invoke() {
        onError(error)
    }
}
