/*
 * Adds media-id loading and authenticated requests on top of the remote loader. The media-id and
 * retry logic comes from the LsRemoteMediaImageLoader defaults. Each override uses a qualified
 * super call to pick those defaults over the ones reached through GlideRemoteImageLoader.
 * Overriding glideUrl attaches the auth header from mediaUrls to every load, including
 * getBitmapFromUrl, which returns a CoreResponse instead of throwing.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.LsBackoffPolicy
import com.dorralio.nxtenterprise.utils.withIoContext

class GlideRemoteMediaImageLoader(
    override val mediaUrls: MediaUrls
) : GlideRemoteImageLoader(), LsRemoteMediaImageLoader {
    override fun loadImageFromUrlWithRetry(
        imageView: ImageView,
        url: String,
        authToken: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy
    ) {
        // Qualifying with LsRemoteMediaImageLoader selects its default rather than the
        // LsRemoteImageLoader one that the parent class calls.
        super<LsRemoteMediaImageLoader>.loadImageFromUrlWithRetry(imageView, url, authToken, config, backoff)
    }

    override fun loadImageFromMediaId(
        imageView: ImageView,
        mediaId: String,
        config: ImageLoaderConfig
    ) {
        super<LsRemoteMediaImageLoader>.loadImageFromMediaId(imageView, mediaId, config)
    }

    override fun loadImageFromMediaIdWithRetry(
        imageView: ImageView,
        mediaId: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy
    ) {
        super<LsRemoteMediaImageLoader>.loadImageFromMediaIdWithRetry(imageView, mediaId, config, backoff)
    }

    override fun loadImageThumbnailFromMediaIdWithRetry(
        imageView: ImageView,
        mediaId: String,
        config: ImageLoaderConfig,
        backoff: LsBackoffPolicy,
        thumbnailSize: LsThumbnailSize
    ) {
        super<LsRemoteMediaImageLoader>.loadImageThumbnailFromMediaIdWithRetry(
            imageView,
            mediaId,
            config,
            backoff,
            thumbnailSize
        )
    }

    /**
     * Unlike loadBitmapFromUri, any failure here becomes a CoreResponse.Error value rather than an
     * exception.
     */
    suspend fun getBitmapFromUrl(context: Context, url: String): CoreResponse<Bitmap> {
        return withIoContext {
            // get() blocks on the authenticated request, so failures surface here as exceptions
            // and are caught below.
            try {
                val target = Glide.with(context)
                    .asBitmap()
                    .load(glideUrl(url))
                    .submit()
                CoreResponse.Success(target.get())
            }
            catch (ex: Exception) {
                CoreResponse.Error(ex)
            }
        }
    }

    override fun glideUrl(url: String): GlideUrl {
        // Headers are read on every request so the current auth token is sent
        return GlideUrl(url) {
            // Glide's cache key for a GlideUrl is the URL string, so token changes do not bypass
            // images already cached for that URL.
            mapOf(
                mediaUrls.authHeaderName to
                mediaUrls.authToken
            )
        }
    }
}
