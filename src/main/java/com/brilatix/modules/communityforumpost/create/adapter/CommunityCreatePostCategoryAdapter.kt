/*
 * Shows a list of community post categories where at most one row is selected, and reports the
 * category of a tapped row to the caller through onCategoryClick. The selection is stored only as
 * an index (selectedPosition) into the current list. Each bind compares its row's position with
 * that index to set the selected state and text colour. A tap updates the index, redraws every row
 * and then calls the callback. Rows are matched across list updates by uuid and compared for
 * content changes with equals.
 */
package com.brilatix.modules.communityforumpost.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityCreatePostCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCreatePostCategoryAdapter(
    private val onCategoryClick: (WelteLinCategoryEntity) -> Unit,
    @ColorRes private val selectedBackgroundColor: Int,
    private val fontsProvider: FontsProvider,
) : BaseAdapter<WelteLinCategoryEntity>(categoryDiffCallback) {

    /**
     * -1 means no row is selected. Because the value is a plain index, replacing the list leaves
     * it pointing at whatever item now sits at that position.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: BaseViewHolder<WelteLinCategoryEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val categoryHolder = holder as CommunityCategoryViewHolder
        val entity = getItem(position)

        // Example: with selectedPosition 2, only the third row binds as selected and every other
        // row binds as unselected.
        val isSelectedType = selectedPosition == position
        categoryHolder.itemView.isSelected = isSelectedType
        // The colour follows the isSelected flag that was just set, so a recycled holder always
        // loses the previous row's colour.
        categoryHolder.binding.categoryTitle.setTextColor(ContextCompat.getColor(categoryHolder.itemView.context,
            if (categoryHolder.itemView.isSelected) CommunityCategoryViewHolder.selectedTextColor
            else CommunityCategoryViewHolder.unselectedTextColor))

        // The listener reads the holder's current position when tapped, so it stays right after
        // list changes. A tap selects this row and redraws the rows, so only it shows as selected.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // A holder whose row was removed, or whose position is not known yet, reports
            // NO_POSITION, so the tap is ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = currentPosition
            // The index must change before the redraw, because the rebinding reads it. Redrawing
            // all rows is what clears the row that was selected before.
            notifyDataSetChanged()
            onCategoryClick(getItem(currentPosition))
        }
    }

    /**
     * The category of the selected row, null while none is selected.
     */
    val selectedItem: WelteLinCategoryEntity?
        get() = currentList.getOrNull(selectedPosition)

    /**
     * A null uuid gives id 0, so every such row shares the same id.
     */
    override fun getItemId(position: Int): Long {
        return (currentList[position] as WelteLinCategoryEntity).uuid?.hashCode()?.toLong() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WelteLinCategoryEntity> {
        val binding = ItemCommunityCreatePostCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommunityCategoryViewHolder(binding, selectedBackgroundColor, fontsProvider)
    }

    companion object {
        /**
         * Rows count as the same item when their uuid values are equal, and as unchanged when the
         * entities are equal.
         */
        private val categoryDiffCallback = object : DiffUtil.ItemCallback<WelteLinCategoryEntity>() {
            override fun areItemsTheSame(
                oldItem: WelteLinCategoryEntity,
                newItem: WelteLinCategoryEntity,
            ): Boolean = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(
                oldItem: WelteLinCategoryEntity,
                newItem: WelteLinCategoryEntity,
            ): Boolean = oldItem == newItem

        }
    }
}
