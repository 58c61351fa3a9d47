/*
 * Shows farms in a RecyclerView with a check icon on the one row whose position equals
 * selectedPosition. Taps are reported to onItemClick by adapter position. Rows are diffed by
 * description for identity and by equality for content.
 */
package com.brilatix.modules.farms.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemFarmBinding
import com.brilatix.entities.farm.FarmEntity

class FarmListAdapter(val onItemClick: (Int) -> Unit) :
    BaseAdapter<FarmEntity>(diffCallback) {
    /**
     * The value -1 matches no row, so no check icon shows until a position is set.
     */
    var selectedPosition = -1
    companion object {
        private val diffCallback  = object : DiffUtil.ItemCallback<FarmEntity>() {
            override fun areItemsTheSame(
                oldItem: FarmEntity,
                newItem: FarmEntity
            ): Boolean {
                // Two farms with the same description count as the same row, so a farm whose url
                // changed is rebound in place rather than removed and re-added.
                return oldItem.description == newItem.description
            }

            override fun areContentsTheSame(
                oldItem: FarmEntity,
                newItem: FarmEntity
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<FarmEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as FarmListViewHolder).binding.apply {
            val isSelected = selectedPosition ==  position
            checkIcon.setVisible(isSelected)
            holder.itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the reported index stays current
                // even if rows moved after this bind.
                onItemClick.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FarmEntity> {
        val binding = ItemFarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FarmListViewHolder(binding)
    }
}
