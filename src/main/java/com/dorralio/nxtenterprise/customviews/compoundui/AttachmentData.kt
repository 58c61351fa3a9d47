package com.dorralio.nxtenterprise.customviews.compoundui

import android.widget.ImageView
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsRemoteMediaImageLoader

/**
 * An interface describing basic data accessible by attachments.
 */
interface AttachmentData {
    /**
     * Implementations draw their own preview into the given view with the supplied loader.
     */
    fun loadThumbnail(mediaImageLoader: LsRemoteMediaImageLoader, imageView: ImageView)
    val contentType: LsMedia.MediaType
}
