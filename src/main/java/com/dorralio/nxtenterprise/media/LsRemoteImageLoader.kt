package com.dorralio.nxtenterprise.media

import android.widget.ImageView
import com.dorralio.nxtenterprise.LsBackoffPolicy
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import kotlinx.coroutines.delay

interface LsRemoteImageLoader : LsImageLoader {

    fun loadImageFromUrl(imageView: ImageView, url: String, config: ImageLoaderConfig, authToken: String? = null)

    /**
     * Use to implement the retry for an image loader.
     */
    fun loadImageFromUrlWithRetry(
        imageView: ImageView,
        url: String,
        authToken: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy = LsBackoffPolicy.standard
    ) {
        // The wrapper goes only on this attempt's config; retries get the caller's original
        // config, so wrappers never stack and the caller's onFailure runs once, after the last
        // attempt fails.
        loadImageFromUrl(
            imageView,
            url,
            config.copy(onFailure = {
                // Retry after the current delay; fall back to the original failure handler when no retry is scheduled
                backoff.next()?.let { newBackoff ->
                    launchCoroutineOnMain {
                        // This waits the first delay of the current policy, in milliseconds, then
                        // retries with the advanced policy.
                        delay(backoff.delays[0].toLong())
                        loadImageFromUrlWithRetry(
                            imageView,
                            url,
                            authToken,
                            config,
                            newBackoff
                        )
                    }
                } ?: config.onFailure.invoke(it)
            }),
            authToken
        )
    }
}
