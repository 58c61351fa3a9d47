/*
 * Shows CategoryInfoEntity items as article cards in a RecyclerView. Each view holder is created
 * here with the shared font, color and corner settings; the base adapter binds the item, and this
 * class adds the click handler. A tap reports the entity and the card's image view to onItemClick.
 * ARTICLE_DIFF matches items by uuid and redraws an item when it is no longer equal.
 */
package com.brilatix.modules.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemArticleDiscoveryBinding
import com.brilatix.entities.homecontent.CategoryInfoEntity

class DiscoverArticleAdapter(
    private val onItemClick: (CategoryInfoEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val roundedCorners: Boolean
) : BaseAdapter<CategoryInfoEntity>(ARTICLE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryInfoEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is set again on every bind, so a recycled holder never keeps the handler of
        // its previous item.
        holder.itemView.setSingleClickListener {
            // The position is read when the tap happens rather than taken from the bind argument,
            // because the item may have moved or been removed since binding.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setSingleClickListener
            // The cast holds because onCreateViewHolder only ever creates
            // DiscoverArticleViewHolder.
            getItem(currentPosition).also { entity ->
                onItemClick.invoke(entity, (holder as DiscoverArticleViewHolder).binding.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryInfoEntity> {
        val binding = ItemArticleDiscoveryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DiscoverArticleViewHolder(binding, fontsProvider, colorsProvider, roundedCorners)
    }

    companion object {
        val ARTICLE_DIFF = object : DiffUtil.ItemCallback<CategoryInfoEntity>() {

            override fun areItemsTheSame(
                oldItem: CategoryInfoEntity,
                newItem: CategoryInfoEntity
            ): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: CategoryInfoEntity,
                newItem: CategoryInfoEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
