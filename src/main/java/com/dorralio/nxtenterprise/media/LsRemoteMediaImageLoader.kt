/*
 * Turns a media id into a URL and auth token through mediaUrls and hands them to the URL-based
 * loaders inherited from LsRemoteImageLoader, so all network loading and retrying happens there.
 * Plain loads go to loadImageFromUrl, and the retry variants go to loadImageFromUrlWithRetry with
 * the given backoff.
 */
package com.dorralio.nxtenterprise.media

import android.widget.ImageView
import com.dorralio.nxtenterprise.LsBackoffPolicy

interface LsRemoteMediaImageLoader : LsRemoteImageLoader {
    val mediaUrls: MediaUrls
    fun loadImageFromMediaId(imageView: ImageView, mediaId: String, config: ImageLoaderConfig) {
        loadImageFromUrl(imageView, mediaUrls.mediaUrl(mediaId), config, mediaUrls.authToken)
    }

    /**
     * Use to implement the retry for an image loader.
     */
    fun loadImageFromMediaIdWithRetry(
        imageView: ImageView,
        mediaId: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy = LsBackoffPolicy.standard
    ) {
        loadImageFromUrlWithRetry(
            imageView,
            mediaUrls.mediaUrl(mediaId),
            mediaUrls.authToken,
            config,
            backoff
        )
    }

    /**
     * The default size comes from the view's current width and height. Before layout both are 0,
     * and getThumbnailSize(0, 0) returns Xsmall.
     */
    fun loadImageThumbnailFromMediaIdWithRetry(
        imageView: ImageView,
        mediaId: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy = LsBackoffPolicy.standard,
        thumbnailSize: LsThumbnailSize = LsThumbnailSize.getThumbnailSize(
            width = imageView.width,
            height = imageView.height
        )
    ) {
        loadImageFromUrlWithRetry(
            imageView,
            mediaUrls.thumbnailUrl(mediaId, thumbnailSize),
            mediaUrls.authToken,
            config,
            backoff
        )
    }
}
