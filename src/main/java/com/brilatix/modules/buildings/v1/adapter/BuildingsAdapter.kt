/*
 * RecyclerView adapter for a list of buildings that allows one selected row, shown by a check
 * icon. The selection is kept as a position. A pending id covers buildings chosen before their row
 * exists. Row clicks and selectBuilding both move that position and notify the old and new rows,
 * so each rebinds and updates its icon.
 */
package com.brilatix.modules.buildings.v1.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemBuildingV1Binding

class BuildingsAdapter(
    val onBuildingClick: (BuildingEntity?) -> Unit,
    val onEmptyAction: () -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<BuildingEntity>(BUILDING_DIFF) {

    /**
     * A value of -1 means no row is selected. The field is public, so outside code can set it
     * without any rows being notified.
     */
    var selectedPosition = -1
    /**
     * Holds an id passed to selectBuilding. It is turned into selectedPosition, and then cleared,
     * when a row with that uuid is bound.
     */
    private var selectedBuildingId: String? = null

    companion object {
        val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                // Rows are matched by uuid. A changed field on the same uuid only rebinds the row
                // and does not treat it as a move.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val building = getItem(position) as BuildingEntity
        (holder as BuildingsViewHolder).binding.apply {
            // Example: with the list empty, selectBuilding("b7") leaves selectedPosition at -1.
            // Once the list arrives and row 3 with uuid "b7" binds, selectedPosition becomes 3 and
            // the pending id becomes null.
            selectedBuildingId?.run {
                if(building.uuid == this) {
                    selectedPosition = position
                    selectedBuildingId = null
                }
            }

            val isSelected = selectedPosition == position

            checkIcon.setVisible(isSelected)
            holder.itemView.setOnClickListener {
                val oldSelectedPosition = selectedPosition
                // bindingAdapterPosition is read at click time rather than the captured position,
                // because the row may have moved since it was bound. The old row is notified so
                // its check icon hides.
                selectedPosition = holder.bindingAdapterPosition
                if (oldSelectedPosition > -1) {
                    notifyItemChanged(oldSelectedPosition)
                }
                notifyItemChanged(selectedPosition)
                onBuildingClick(building)
            }
        }
    }

    fun selectBuilding(buildingId: String) {
        val oldSelectedPosition = selectedPosition

        val buildingIdPosition = currentList.indexOfFirst { it.uuid == buildingId }

        // The id is stored even when the building is found. The next bind of that row then
        // consumes it and sets the same position again.
        selectedBuildingId = buildingId

        // If the building is not in the list yet, the current selection is cleared, the pending id
        // is kept and bind selects it later.
        if(buildingIdPosition > -1) {
            selectedPosition = buildingIdPosition
            notifyItemChanged(buildingIdPosition)
        } else {
            selectedPosition = -1
        }

        // If the old position equals the new one, that row is notified twice.
        if(oldSelectedPosition > -1) {
            notifyItemChanged(oldSelectedPosition)
        }
    }

    override fun getItemId(position: Int): Long {
        // The stable id comes from the uuid's hashCode. A null uuid gives 0, and different uuids
        // can share a hash.
        return getItem(position).uuid?.hashCode()?.toLong() ?: 0L
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BuildingEntity> {
        val binding = ItemBuildingV1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuildingsViewHolder(binding, fontsProvider, colorsProvider)
    }
}
