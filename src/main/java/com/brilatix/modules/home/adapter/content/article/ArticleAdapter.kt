/*
 * Shows CategoryInfoEntity items as article rows and reports clicks on them. Every holder is an
 * ArticleViewHolder built with the same fonts, colors, layout flag and image size given to the
 * adapter. Each bind attaches a click listener that sends the clicked item and a shared-element
 * map for the row's image to onItemClick.
 */
package com.brilatix.modules.home.adapter.content.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.getTransitionPair
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemArticleBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity

class ArticleAdapter(
    private val onItemClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val isLargeLayout: Boolean,
    private val imageWidth: Int,
    private val imageHeight: Int
) : BaseAdapter<CategoryInfoEntity>(ARTICLE_DIFF) {

    companion object {
        /**
         * Items count as the same entry when their uuid matches. Contents are compared with
         * equals, so an entity with the same uuid but a changed field is rebound in place instead
         * of being removed and inserted.
         */
        val ARTICLE_DIFF: DiffUtil.ItemCallback<CategoryInfoEntity> =
            object : DiffUtil.ItemCallback<CategoryInfoEntity>() {
                override fun areContentsTheSame(
                    oldItem: CategoryInfoEntity,
                    newItem: CategoryInfoEntity
                ) = oldItem == newItem

                override fun areItemsTheSame(
                    oldItem: CategoryInfoEntity,
                    newItem: CategoryInfoEntity
                ) = oldItem.uuid == newItem.uuid
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryInfoEntity> {
        val binding = ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArticleViewHolder(
            binding,
            fontsProvider,
            colorsProvider,
            isLargeLayout,
            imageWidth,
            imageHeight
        )
    }

    /**
     * The listener is replaced on every bind. It reads the holder's position when the click
     * happens instead of capturing `position`, so a row that moved after binding still resolves to
     * its current item.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<CategoryInfoEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setSingleClickListener {
            val adapterPosition = holder.adapterPosition
            // A holder that is being removed or waiting for layout has no position, so the click
            // is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return@setSingleClickListener
            val categoryInfoEntity = getItem(adapterPosition) as CategoryInfoEntity
            // The map pairs the image view with its transitionName, which the holder builds from
            // the item's uuid. An empty map is passed when there is no image view.
            val transitionPairs =
                (holder as ArticleViewHolder).binding.image?.let { image ->
                    mapOf<View, String>(image to image.transitionName)
                } ?: emptyMap()

            onItemClick.invoke(categoryInfoEntity, transitionPairs)
        }
    }
}
