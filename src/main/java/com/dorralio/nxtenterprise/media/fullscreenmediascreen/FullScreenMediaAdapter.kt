/*
 * Feeds a list of chat media to a RecyclerView. Items typed as video get an ExoPlayer row, and
 * everything else gets an image row. Each video holder is recorded when it is created, so
 * stopAllVideos can stop every one of them in a single call.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zensarix.reactive.Stoppable
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.media.ChatMedia
import com.dorralio.nxtenterprise.media.LsMedia
import com.dorralio.nxtenterprise.media.MediaUrls
import com.dorralio.nxtenterprise.utils.BaseHolder

/**
 * Shows images and videos on the selected chat
 *
 */
class FullScreenMediaAdapter(val mediaUrls: MediaUrls) :
        ListAdapter<ChatMedia, BaseHolder<ChatMedia>>(Diff()) {

    /**
     * Holders are only added here, never removed, so the list grows with each video holder the
     * RecyclerView creates.
     */
    private val videoVHs = mutableListOf<Stoppable>()

    fun stopAllVideos() {
        videoVHs.forEach(Stoppable::stop)
    }

    override fun getItemViewType(position: Int) = when(getItem(position).contentType) {
        LsMedia.MediaType.Video -> VIEW_TYPE_VIDEO
        else -> VIEW_TYPE_IMAGE
    }

    override fun onBindViewHolder(holder: BaseHolder<ChatMedia>, position: Int) {
        holder.display(getItem(position))
    }

    /**
     * Any view type other than VIEW_TYPE_VIDEO gets the image row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ChatMedia> = if (viewType != VIEW_TYPE_VIDEO) {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.full_screen_media_row_image, parent, false)
        FullScreenChatImageVH(view, mediaUrls)
    } else {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.full_screen_media_row_video_exoplayer, parent, false)
        FullScreenChatExoplayerVH(view, mediaUrls).apply { videoVHs.add(this) }
    }

    class Diff : DiffUtil.ItemCallback<ChatMedia>() {
        /**
         * Both checks use equality, so an item whose fields change is treated as removed and
         * reinserted rather than updated in place.
         */
        override fun areContentsTheSame(old: ChatMedia, media: ChatMedia) = old == media
        override fun areItemsTheSame(old: ChatMedia, media: ChatMedia) = old == media
    }

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
    }
}
