/*
 * Binds one media thumbnail row. A video item gets a dark grey card, a video indicator icon and no
 * image. Any other item gets the layout's card colour and an image loaded from its uri, else from
 * its media id with retry, else the placeholder drawable. Because holders are reused, each branch
 * undoes what the other one sets.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.graphics.Color
import android.view.View

import androidx.cardview.widget.CardView

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.lsstyles.LsStyles
import com.dorralio.nxtenterprise.media.ImageLoaderConfig
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.LsRemoteMediaImageLoader
import com.dorralio.nxtenterprise.utils.BaseHolder

import kotlinx.android.synthetic.main.thumbnail_recycler_row.view.*

class ThumbnailChatVH(
        view: View,
        private val mediaImageLoader: LsRemoteMediaImageLoader) : BaseHolder<ChatMediaThumbnail>(view) {

    // The card colour from the layout, restored when an image is bound after a video.
    private val defaultThumbnailCardColor = view.findViewById<CardView>(R.id.image_thumbnail_card).cardBackgroundColor

    override fun display(data: ChatMediaThumbnail, clickListener: (ChatMediaThumbnail) -> Unit) {
        // The listener is set again on every bind so that it captures the current item rather than
        // the one this holder showed before.
        itemView.setOnClickListener { clickListener.invoke(data) }

        if (data.media.contentType is LsMedia.MediaType.Video) {
            itemView.findViewById<CardView>(R.id.image_thumbnail_card).setCardBackgroundColor(LsStyles.colors.darkGrey)
            itemView.video_icon.apply {
                setImageResource(R.drawable.video_indicator_icon)
                show()
            }
            // Clears any image loaded when this holder last showed a picture.
            itemView.image_thumbnail.setImageDrawable(null)
            itemView.contentDescription = itemView.context.getString(R.string.acc_video_thumbnail)
        } else {
            itemView.video_icon.hide()
            itemView.findViewById<CardView>(R.id.image_thumbnail_card).setCardBackgroundColor(defaultThumbnailCardColor)
            when {
                // A uri takes precedence over a media id. If both are null, only the placeholder
                // is shown.
                data.media.uri != null -> mediaImageLoader.loadImageFromUri(itemView.image_thumbnail, data.media.uri,
                        R.drawable.attachment_placeholder)
                data.media.mediaId != null -> mediaImageLoader.loadImageFromMediaIdWithRetry(itemView.image_thumbnail,
                        data.media.mediaId, ImageLoaderConfig(R.drawable.attachment_placeholder, R.drawable.attachment_placeholder))
                else -> mediaImageLoader.loadImageFromDrawable(itemView.image_thumbnail, R.drawable.attachment_placeholder)
            }
            itemView.contentDescription = itemView.context.getString(R.string.acc_image_thumbnail)
        }

        // Runs for both branches. A selected item gets a white frame; any other item gets the
        // fullscreen background colour.
        itemView.image_thumbnail_padding.setCardBackgroundColor(
                if (data.selected) Color.WHITE
                else LsStyles.colors.darkbackgroundthumbnailInFullscreenMedia)
    }
}
