/*
 * Shows one chat image in a zoomable PhotoView by having the media item load itself through a
 * Glide-based loader built from mediaUrls, and labels the row for accessibility.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.view.View
import com.github.chrisbanes.photoview.PhotoView
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.GlideRemoteMediaImageLoader
import com.dorralio.nxtenterprise.media.MediaUrls
import com.dorralio.nxtenterprise.utils.BaseHolder

internal class FullScreenChatImageVH(view: View, private val mediaUrls: MediaUrls) : BaseHolder<ChatMedia>(view) {

    override fun display(data: ChatMedia, clickListener: (ChatMedia) -> Unit) {
        // A new loader wrapping this holder's mediaUrls is built on every bind.
        data.loadThumbnail(GlideRemoteMediaImageLoader(mediaUrls), itemView.findViewById<PhotoView>(R.id.fullscreen_image))
        itemView.contentDescription = itemView.context.getString(R.string.acc_image_preview)
    }
}
