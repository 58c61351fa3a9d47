/*
 * Shows a list of media attachments in a RecyclerView, with each item drawn by a view from the
 * supplied constructor, and lets the user remove items. If a shared subject is given, the adapter
 * subscribes to it at construction and submits each list it receives. Removing an item reports it
 * through onAttachmentRemoved, then writes the shortened list back to that subject. Each holder
 * binds the thumbnail, the tap handlers, the video indicator and the accessibility position.
 */
package com.dorralio.nxtenterprise.media

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensarix.reactive.MultiSubject
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.lsmodules.AppSession

class LsAttachmentRecyclerAdapter<T : LsAbstractAttachmentView>(
    val mediaList: MultiSubject<List<LsMedia>>? = null,
    val imageLoader: LsImageLoader = AppSession.appDependencies.imageLoader,
    val viewConstructor: (Context) -> T
) : ListAdapter<LsMedia, LsAttachmentRecyclerAdapter<T>.LsAttachmentViewHolder>(diffCallback) {

    init {
        // With a null subject nothing is submitted here, so the caller must call submitList
        // directly.
        mediaList?.subscribeWith { submitList(it) }
    }

    var onAttachmentRemoved: (LsMedia) -> Unit = {}

    private fun removeAttachment(media: LsMedia) {
        onAttachmentRemoved(media)
        // minus drops every element equal to media, so duplicates go too; a null list stays null.
        mediaList?.apply { data = data?.minus(listOf(media))?.toList() }
    }

    override fun onBindViewHolder(holder: LsAttachmentViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LsAttachmentViewHolder {
        return LsAttachmentViewHolder(viewConstructor(parent.context))
    }

    inner class LsAttachmentViewHolder(val item: T) : RecyclerView.ViewHolder(item) {
        /**
         * The position can change without a rebind, so the accessibility properties are recomputed
         * on each layout using the current layoutPosition.
         */
        private val layoutListener = View.OnLayoutChangeListener { v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            item.setAccessibilityProperties(layoutPosition, itemCount)
        }
        fun bind(media: LsMedia, position: Int) {
            item.showThumbnail(media, imageLoader)
            item.setOnXTappedListener {
                removeAttachment(media)
            }
            item.descendants.forEach { it.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO }
            // Only the smaller sizes also remove the attachment when the image itself is tapped.
            if (item is LsAttachmentViewSmall || item is LsAttachmentViewXSmall) {
                item.setOnImageTappedListener {
                    removeAttachment(media)
                }
            }

            if (item is LsAttachmentViewLarge && media.mediaType == LsMedia.MediaType.Video) {
                item.setVideoIndicator(media)
            } else if (item is LsAttachmentViewLarge) {
                // A recycled view may still show the indicator of a video bound to it before.
                item.findViewById<View>(R.id.video_indicator).visibility = View.GONE
            }

            item.setAccessibilityProperties(position, itemCount)
            // The listener is one instance per holder, so removing it first keeps a single
            // registration across rebinds.
            item.removeOnLayoutChangeListener(layoutListener)
            item.addOnLayoutChangeListener(layoutListener)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LsMedia>() {
            // Both checks use plain equality, so an edited item diffs as a removal plus an
            // insertion.
            override fun areItemsTheSame(oldItem: LsMedia, newItem: LsMedia) = oldItem == newItem
            override fun areContentsTheSame(oldItem: LsMedia, newItem: LsMedia) = oldItem == newItem
        }
    }
}
