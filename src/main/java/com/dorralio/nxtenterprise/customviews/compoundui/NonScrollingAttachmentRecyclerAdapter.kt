package com.dorralio.nxtenterprise.customviews.compoundui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.media.LsMedia
import timber.log.Timber

/**
 * @param attachments list of the attachments to be shown
 * @param maxItemsShown the maximum number of items to be shown in a full grid of attachments
 */
abstract class NonScrollingAttachmentRecyclerAdapter<in AttachmentDataType: AttachmentData, VH: RecyclerView.ViewHolder>(
    open val attachments: List<AttachmentData>,
    private val maxItemsShown: Int,
    @LayoutRes val imageLayout: Int,
    @LayoutRes val videoLayout: Int,
    @LayoutRes val moreLayout: Int) : RecyclerView.Adapter<VH>() {

    companion object {
        const val VIEW_TYPE_IMAGE = 0
        const val VIEW_TYPE_VIDEO = 1
        const val VIEW_TYPE_MORE = 2
    }

    /**
     * Never more than maxItemsShown cells, so a long list does not grow the grid.
     */
    override fun getItemCount(): Int =
        if (attachments.size > maxItemsShown) maxItemsShown else attachments.size

    override fun getItemViewType(position: Int): Int {
        // The last cell becomes the "more" tile only when attachments overflow. With 7 attachments
        // and a maximum of 4, positions 0 to 2 show attachments and position 3 shows "more".
        return if (position == (maxItemsShown - 1) && attachments.size > maxItemsShown) {
            VIEW_TYPE_MORE
        } else {
            when (attachments[position].contentType) {
                is LsMedia.MediaType.Image -> VIEW_TYPE_IMAGE
                is LsMedia.MediaType.Video -> VIEW_TYPE_VIDEO
                is LsMedia.MediaType.Invalid -> {
                    // Invalid content is logged and drawn as an image instead of failing the bind.
                    val e = IllegalStateException("Invalid activity list attachment: ${attachments[position]}")
                    Timber.e(e)
                    VIEW_TYPE_IMAGE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than these three throws.
        val layout = when (viewType) {
            VIEW_TYPE_VIDEO -> videoLayout
            VIEW_TYPE_IMAGE -> imageLayout
            VIEW_TYPE_MORE -> moreLayout
            else -> throw IllegalArgumentException("Invalid view type passed to attachment recycler")
        }
        val view = inflater.inflate(layout, parent, false)
        return when(viewType) {
            VIEW_TYPE_VIDEO -> createVideoThumbnailVH(view)
            VIEW_TYPE_IMAGE -> createImageThumbnailVH(view)
            VIEW_TYPE_MORE -> {
                val howManyMore = if (attachments.size > maxItemsShown) {
                    // The "more" tile takes the place of one attachment, hence the +1. With 7 and
                    // 4, three are shown and 4 remain.
                    attachments.size - maxItemsShown + 1
                } else {
                    0
                }
                createMoreVH(view, howManyMore)
            }
            else -> throw IllegalArgumentException("Invalid view type passed to attachment recycler")
        }
    }

    /**
     * Creates the view holder for the image thumbnail in this RV.
     */
    abstract fun createImageThumbnailVH(view: View): VH

    /**
     * Creates the view holder for the video thumbnail in this RV
     */
    abstract fun createVideoThumbnailVH(view: View): VH

    /**
     * Creates the view holder for the little "X More" item at the end of the grid
     */
    abstract fun createMoreVH(view: View, howManyMore: Int): VH

}
