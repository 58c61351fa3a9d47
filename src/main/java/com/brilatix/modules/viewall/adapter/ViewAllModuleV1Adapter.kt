/*
 * Shows TraitEntity items in a RecyclerView list and reports taps on a row to onItemClick. Each
 * row is inflated from ItemViewAllModuleV1Binding and wrapped in a ViewAllModuleV1ViewHolder. The
 * font, colour and icon providers and the highlighted flag are not used here; the adapter only
 * passes them to the holder. onBindViewHolder runs the base bind step first and then attaches the
 * click listener to the row.
 */
package com.brilatix.modules.viewall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.setSingleClickListener
import com.brilatix.databinding.ItemViewAllModuleV1Binding
import com.brilatix.entities.trait.TraitEntity

@StabilityInferred(parameters = 0)
class ViewAllModuleV1Adapter(
    private val onItemClick: (TraitEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val iconsProvider: GecinaIconsProvider,
    private val highlighted: Boolean
) : BaseAdapter<TraitEntity>(MODULE_DIFF) {

    companion object {
        /**
         * Rows with equal uuid count as the same item, so an item whose other fields changed is
         * rebound in place rather than removed and inserted. Full equality decides whether that
         * rebind happens at all.
         */
        val MODULE_DIFF = object : DiffUtil.ItemCallback<TraitEntity>() {
            override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem.uuid == newItem.uuid
            override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TraitEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ViewAllModuleV1ViewHolder).binding.moduleItemView.setSingleClickListener {
            // The position is read when the click happens, not when the row is bound, because
            // later inserts or removals can shift the row. NO_POSITION means the row has no
            // current place in the list, so the click is dropped.
            val clickPosition = holder.adapterPosition
            if (clickPosition != RecyclerView.NO_POSITION) {
                onItemClick(getItem(clickPosition) as TraitEntity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TraitEntity> {
        val binding = ItemViewAllModuleV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewAllModuleV1ViewHolder(binding, fontsProvider, colorsProvider, iconsProvider, highlighted)
    }
}
