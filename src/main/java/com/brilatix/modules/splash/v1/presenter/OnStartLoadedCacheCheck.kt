package com.brilatix.modules.splash.v1.presenter

/**
 * Cached branch of OnStartLoadedRefresh: with cached content the custom logo is not played, so
 * there is nothing to do before the progress state is set.
 */
internal class OnStartLoadedCacheCheck {
    suspend fun run() {
        // no op
    }
}
