/*
 * Shows buildings sorted by name and marks the selected one with an image stroke and a selection
 * mark, reporting taps through onBuildingClick. A selection can come from a tap or from
 * setSelectedId, which stores the id together with its current index. If the id is not yet in the
 * list, binding resolves it when the matching row is bound. Each change notifies only the old row
 * and the new row rather than refreshing the whole list. Padding is recomputed on every bind so
 * that the last row gets a larger bottom gap.
 */
package com.brilatix.modules.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemBuildingMainSelectorV2Binding

class MainSelectorBuildingAdapterV2(
    internal val onBuildingClick: (BuildingEntity) -> Unit,
    internal val onEmptyAction: () -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : MainSelectorBuildingAdapter(BUILDING_DIFF) {

    /**
     * Index of the highlighted row, or NO_POSITION when no row is highlighted.
     */
    internal var selectedPosition = RecyclerView.NO_POSITION
    private var selectedId: String? = null

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        val viewHolder = holder as BuildingsViewHolder
        if (selectedId != null && item.uuid == selectedId) {
            // Initial state when building selection is needed
            selectedPosition = position
            // Cleared so that a later rebind of this row does not take the selection back after
            // another row is tapped.
            selectedId = null
        }

        val resources = holder.itemView.resources

        // Add a larger bottom padding to the last item
        val defaultHalfPadding = resources.getDimensionPixelSize(R.dimen.default_half_padding)
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.default_padding)
        val topPadding = defaultHalfPadding
        val bottomPadding =
            if (position == 0) defaultHalfPadding else if (position == itemCount - 1) defaultPadding else defaultHalfPadding
        holder.itemView.setPaddingRelative(holder.itemView.paddingStart, topPadding, holder.itemView.paddingEnd, bottomPadding)

        // Highlight the selected item with the image stroke and the selection mark
        val isSelected = selectedPosition == position
        val viewHolderBinding = viewHolder.binding
        viewHolderBinding.buildingImageSelectedStroke.setVisible(isSelected)
        viewHolderBinding.selectedBuildingMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        viewHolder.itemView.setOnClickListener {
            // The previous row is notified as well so that its stroke and mark are cleared.
            // Tapping the row that is already selected notifies it twice.
            val previousPosition = selectedPosition
            if (holder.bindingAdapterPosition > -1) {
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyItemChanged(selectedPosition)
            }
            if (previousPosition > -1) {
                notifyItemChanged(previousPosition)
            }
            onBuildingClick(item)
        }
    }

    override fun getSelectedPosition(): Int {
        val position = if (selectedPosition >= 0) {
            selectedPosition
        } else {
            currentList.takeIf { selectedId != null }?.indexOfFirst { it.uuid == selectedId } ?: -1
        }
        if (position !in currentList.indices) {
            return 0
        }

        return position
    }

    override fun setSelectedId(selectedId: String?) {
        val oldPosition = selectedPosition
        // This is -1 when the id is null or is not in the current list.
        val newPosition = currentList.indexOfFirst { it.uuid == selectedId }

        this.selectedId = selectedId
        // Until a pending id is resolved, no row is marked as selected.
        selectedPosition = newPosition

        // An id that is not in the list gets no notification here. Its row is marked the next time
        // it is bound.
        if (newPosition > -1) {
            notifyItemChanged(newPosition)
        }
        if (oldPosition > -1) {
            notifyItemChanged(oldPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).uuid?.hashCode()?.toLong() ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BuildingEntity> {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_building_main_selector_v2, parent, false)

        return BuildingsViewHolder(
            ItemBuildingMainSelectorV2Binding.bind(view),
            fontsProvider, colorsProvider
        )
    }

    override fun submitList(list: MutableList<BuildingEntity>?) {
        val sortedList =
            list?.sortedBy { it.displayName?.takeIf { name -> !name.isNullOrEmpty() }?.lowercase() ?: it.name?.lowercase() }

        super.submitList(sortedList)
    }

    companion object {
        val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                // This relies on BuildingEntity equality, so a change in any field that equality
                // compares makes the diff rebind that row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                return oldItem.uuid == newItem.uuid
            }
        }
    }
}
