/*
 * Describes one chat attachment that can come from a local Uri, a remote media id or neither, and
 * loads its thumbnail from the first source present.
 */
package com.dorralio.nxtenterprise.media

import android.net.Uri
import android.widget.ImageView

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.compoundui.AttachmentData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMedia constructor(val uri: Uri?, val mediaId: String?, val mediaContentType: String) :
    AttachmentData {

    /**
     * Derived from the MIME string on every read rather than stored.
     */
    override val contentType: LsMedia.MediaType
        get() = LsMedia.MediaType.from(mediaContentType)


    /**
     * Wraps local media: mediaId stays null, so a thumbnail comes from the Uri if one is set.
     */
    constructor(lsMedia: LsMedia) : this(lsMedia.uri, null, lsMedia.contentType.toMimeType())

    override fun loadThumbnail(mediaImageLoader: LsRemoteMediaImageLoader, imageView: ImageView) {
        // A local Uri wins over a remote id. Only the remote path retries, using the default
        // loader config.
        when {
            uri != null -> {
                mediaImageLoader.loadImageFromUri(imageView, uri, R.drawable.attachment_placeholder)
            }
            mediaId != null -> {
                mediaImageLoader.loadImageFromMediaIdWithRetry(
                    imageView,
                    mediaId,
                    ImageLoaderConfig.default)
            }
            else -> mediaImageLoader.loadImageFromDrawable(imageView,
                                                           R.drawable.attachment_placeholder)
        }
    }
}
