package com.dorralio.livesafesdk.tip

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.livesafesdk.R
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.nxtenterprise.customviews.hide
import com.dorralio.nxtenterprise.customviews.show
import com.dorralio.nxtenterprise.media.ImageLoaderConfig
import com.dorralio.nxtenterprise.media.LsRemoteImageLoader
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import java.util.Collections
import java.util.Comparator

/**
 *  - This class is the custom multi media viewing presentation for tip media
 *  - Overrides the method to check for if an item position is a header or a media item
 *  - Two custom view holders are defined in this class
 */

class MediaPreviewAdapter(private val mContext: Context, private val delegate: MediaItemClickedDelegate, private var mediaList: ArrayList<Media>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These values must match the branches in onCreateViewHolder, which throws for any other type.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM   = 1
    }

    interface MediaItemClickedDelegate {

        fun mediaItemClicked(media: Media)

        fun mediaItemLongClicked(media : Media)
    }

    /**
     * Kotlin enums compare by ordinal, so items of the same type end up next to each other.
     * Collections.sort is stable, so items of one type keep their original order.
     */
    inner class MediaTypeSort : Comparator<Media> {

        override fun compare(o1: Media, o2: Media): Int {
            return o1.mediaType.compareTo(o2.mediaType)
        }
    }

    /**
     * These flags last for the adapter's lifetime, so each type gets at most one header, even if
     * insertHeaders runs again.
     */
    private var picAdded = false
    private var vidAdded = false

    private val imageLoader : LsRemoteImageLoader = GlideLs7ImageLoader()

    /**
     * The sort must run before headers are inserted, because a single header per type only works
     * when each type's items are contiguous. The caller's list is changed in place.
     */
    init {
        Collections.sort(mediaList, MediaTypeSort())
        insertHeaders(mediaList) // insert type header view holder items

}

    override fun getItemCount(): Int {
        return mediaList.size
    }

    // Check your model by position of it being a header type or item type
    override fun getItemViewType(position: Int): Int {
        val isHeader = isPositionHeader(position)
        return if (isHeader) TYPE_HEADER else TYPE_ITEM
    }

    // Inserts a type header item before the first item of each media type
    fun insertHeaders(mediaList: ArrayList<Media>) {
        val iterator = mediaList.listIterator()

        while (iterator!!.hasNext()) {
            val nextItem = iterator.next()

            // Every type other than VIDEO falls into the PHOTO branch and shares one header.
            if (nextItem.mediaType == Media.MediaType.VIDEO) {
                // Here it is the first occurrence of an item with type == Video
                // So we add a new item of type Header before it so something like
                //[PhotosHeader, Photo1, Photo2, VideosHeader, Video1, Video2]

                if (!vidAdded) {
                    vidAdded = true
                    // This steps back before the item just returned, so add() puts the header in
                    // front of it. For example, [P1, P2, V1] becomes [PhotoHeader, P1, P2,
                    // VideoHeader, V1].
                    iterator.previous()

                    // Add new VIDEO header before video type
                    iterator.add(Media(Media.MediaType.VIDEO, null))

                    // This returns the same item again, so the loop carries on after it instead of
                    // visiting it twice.
                    iterator.next() // Because add() turns the iterator in between so this allows it to move after it
                }
            } else {

                if (!picAdded) {
                    picAdded = true
                    iterator.previous()

                    // Add new PHOTO header before image type
                    iterator.add(Media(Media.MediaType.PHOTO, null))

                    iterator.next()
                }
            }
        }
    }

    // Check the object for whether or not it is a constructed header or a legit media item
    fun isPositionHeader(position: Int): Boolean {
        // An item counts as a header only when its uri is null and its mediaId is 0. A real item
        // that matches both is drawn as a header.
        val item = mediaList[position]
        return item.uri == null && (mediaList[position].mediaId == 0L)
    }

    inner class HeaderViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    inner class ItemViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val loadingIndicator: ProgressBar = itemView.findViewById(R.id.image_loading_unique)
    }


    @SuppressLint("DefaultLocale")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mediaList[position]

        when (holder) {
            is MediaPreviewAdapter.HeaderViewHolder -> {

                holder.tvTitle.text = item.mediaTypeDesc
            }
            is MediaPreviewAdapter.ItemViewHolder -> {

                populateItemView(holder, position, item)
            }

        }
    }

    private fun populateItemView(holder: ItemViewHolder, position: Int, item: Media) {
        // Make sure the loading indicator is cleared for every image since they can get recycled
        holder.loadingIndicator.visibility = View.GONE
        holder.ivImage.visibility = View.VISIBLE

        // Videos always show a fixed icon. Only photos try the local uri and then fall back to the
        // server copy.
        if (item.mediaType == Media.MediaType.VIDEO) {
            holder.ivImage.setImageResource(R.drawable.ls_video_added)
        } else {
            // When the local uri cannot be loaded, fall back to the server copy of the media
            imageLoader.loadImageFromUri(holder.ivImage, item.uri, R.drawable.color_transparent){
                // The fallback is posted to the main thread because it changes views.
                launchCoroutineOnMain {
                    loadRemotePreview(holder, item)
                }
            }
        }

        // Listeners are set again on every bind, because recycled holders would otherwise keep the
        // previous item's handlers.
        holder.ivImage.setOnClickListener {
            delegate.mediaItemClicked(mediaList[position])
        }
        holder.ivImage.setOnLongClickListener {
            delegate.mediaItemLongClicked(mediaList[position])
            true
        }
    }

    // Loads the media data of the tip from the server, showing the loading indicator meanwhile
    fun loadRemotePreview(itemViewHolder: ItemViewHolder, media: Media) {
        // For example, with user 42, tip 7 and media 9, the URL ends in
        // users/42/events/7/media/9/data.
        val dataUrl =  ZensaRixSDK.getInstance().sdkAuth.getUrl(mContext) + "users/" +
                        ZensaRixSDK.getInstance().user.id+"/events/" +
                        "${media.tipId}/media/"+ "${media.mediaId}/data"
        // The loading indicator is hidden on both success and error, so a failed load never leaves
        // it spinning.
        imageLoader.loadImageFromUrl(itemViewHolder.ivImage, dataUrl, ImageLoaderConfig.default.copy(
                placeholder = R.drawable.color_transparent,
                onLoading = { itemViewHolder.loadingIndicator.show() },
                onSuccess = {itemViewHolder.loadingIndicator.hide()},
                onFailure = {itemViewHolder.loadingIndicator.hide()}), null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder?

        when (viewType) {

            TYPE_HEADER -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.ls_view_media_header, parent, false)
                vh = HeaderViewHolder(v)
            }

            TYPE_ITEM -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.ls_view_media_grid_item, parent, false)
                vh = ItemViewHolder(v)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }

        return vh
    }

    fun setData(mediaList: ArrayList<Media>) {
        this.mediaList = mediaList
        Collections.sort(this.mediaList, MediaTypeSort())
    }
}
