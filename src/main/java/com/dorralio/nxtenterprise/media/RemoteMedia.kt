/*
 * Wraps a remotely stored media id and its content type as attachment data, built from a
 * MediaDescriptor, and loads its thumbnail into an ImageView through the remote media image loader
 * by id.
 */
package com.dorralio.nxtenterprise.media

import android.widget.ImageView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.compoundui.AttachmentData
import com.dorralio.nxtenterprise.enterprisemodels.media.MediaDescriptor

/**
 * A piece of media stored remotely, referenced by its id
 */
data class RemoteMedia(
    val mediaId: String,
    override val contentType: LsMedia.MediaType
) : AttachmentData {
    companion object {
        /**
         * Only the id and the content type are kept; the descriptor's raw content type is mapped
         * through LsMedia.MediaType.from.
         */
        fun from(mediaDescriptor: MediaDescriptor) = RemoteMedia(
            mediaId = mediaDescriptor.mediaId,
            contentType = LsMedia.MediaType.from(mediaDescriptor.contentType)
        )
    }

    override fun loadThumbnail(mediaImageLoader: LsRemoteMediaImageLoader, imageView: ImageView) {
        mediaImageLoader.loadImageThumbnailFromMediaIdWithRetry(
            imageView = imageView, mediaId = mediaId, config = ImageLoaderConfig(
                default = R.drawable.attachment_placeholder,
                placeholder = R.drawable.attachment_placeholder
            )
        )
    }
}
