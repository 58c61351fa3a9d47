/*
 * Shows chat media thumbnails in a RecyclerView. ListAdapter diffs each submitted list with Diff,
 * onCreateViewHolder inflates a row and pairs it with a Glide-backed loader, and onBindViewHolder
 * hands each item and the click callback to the holder's display.
 */
package com.dorralio.nxtenterprise.media.fullscreenmediascreen

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.media.GlideRemoteMediaImageLoader
import com.dorralio.nxtenterprise.media.MediaUrls
import com.dorralio.nxtenterprise.utils.BaseHolder

class ThumbnailChatAdapter(private val mediaUrls: MediaUrls,
                           private val onThumbnailClicked: (ChatMediaThumbnail) -> Unit) : ListAdapter<ChatMediaThumbnail, BaseHolder<ChatMediaThumbnail>>(Diff()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ChatMediaThumbnail> {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.thumbnail_recycler_row, parent, false)
        // Each created holder gets its own loader instance, built from the shared mediaUrls.
        val imageLoader = GlideRemoteMediaImageLoader(
                mediaUrls = mediaUrls)
        return ThumbnailChatVH(
                view = inflater,
                mediaImageLoader = imageLoader)
    }

    override fun onBindViewHolder(holder: BaseHolder<ChatMediaThumbnail>, position: Int) {
        holder.display(getItem(position), onThumbnailClicked)
    }

    class Diff : DiffUtil.ItemCallback<ChatMediaThumbnail>() {

        /**
         * Identity rests on media alone, so an item whose other fields such as selected change
         * stays the same row and is updated in place when areContentsTheSame finds a difference.
         */
        override fun areItemsTheSame(oldItem: ChatMediaThumbnail, newItem: ChatMediaThumbnail) = oldItem.media == newItem.media

        override fun areContentsTheSame(oldItem: ChatMediaThumbnail, newItem: ChatMediaThumbnail) = oldItem == newItem
    }
}
