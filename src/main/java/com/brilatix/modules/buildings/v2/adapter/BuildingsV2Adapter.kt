/*
 * Shows buildings in a RecyclerView, highlights at most one row as selected and reports row taps
 * through onBuildingClick. selectBuilding takes a uuid. If the uuid is already in the current
 * list, it becomes a position at once. Otherwise it is kept until a row with that uuid is bound.
 * Rows are matched by uuid and compared by equality, and each bind sets the stroke and mark
 * visibility from the stored position.
 */
package com.brilatix.modules.buildings.v2.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemBuildingV2Binding

class BuildingsV2Adapter(
    val onBuildingClick: ((BuildingEntity) -> Unit)?,
    val onMoreClick: (() -> Unit)?,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider
) : BaseAdapter<BuildingEntity>(BUILDING_DIFF) {

    /**
     * Uuid waiting to become a position. selectBuilding sets it, and onBindViewHolder clears it
     * once a row with that uuid is bound.
     */
    private var selectedBuilding: String? = null
    /**
     * Position of the highlighted row, or -1 when no row is highlighted.
     */
    var selectedPosition: Int = -1

    companion object {
        private val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            // Rows count as the same entry when their uuids match, so a building whose fields
            // change keeps its row. Contents use equals to decide whether that row is rebound.
            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                    oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean =
                    oldItem == newItem
        }
    }

    /**
     * Id comes from the uuid's hash, or 0 when the uuid is null.
     */
    override fun getItemId(position: Int): Long = getItem(position).uuid?.hashCode()?.toLong() ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BuildingEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_building_v2, parent, false)
        val buildingBinding = ItemBuildingV2Binding.bind(view)
        return BuildingsViewHolder(buildingBinding, fontsProvider, colorsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position) as BuildingEntity
        val buildingsViewHolder = holder as BuildingsViewHolder

        // A selection requested by uuid becomes a position once that item is bound
        selectedBuilding?.let { buildingId ->
            if (item.uuid == buildingId) {
                selectedPosition = position
                selectedBuilding = null
            }
        }

        // The pending uuid is resolved first, so the matching row is highlighted in this same
        // bind. The mark uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        buildingsViewHolder.binding.buildingImageSelectedStroke.setVisible(position == selectedPosition)
        buildingsViewHolder.binding.selectedBuildingMark.visibility =
                if (position != selectedPosition) View.INVISIBLE else View.VISIBLE

        // The listener is set on every bind because holders are recycled, and it must capture the
        // item now at this position.
        buildingsViewHolder.itemView.setOnClickListener {
            onBuildingClick?.invoke(item)
        }
    }

    fun selectBuilding(uuid: String?) {
        val previousSelectedPosition = selectedPosition
        // This is -1 when no row in the current list has this uuid. selectedBuilding is still
        // stored, so a later bind can resolve it.
        val newSelectedPosition = currentList.indexOfFirst { it.uuid == uuid }
        selectedBuilding = uuid
        if (newSelectedPosition > -1) {
            selectedPosition = newSelectedPosition
            notifyItemChanged(newSelectedPosition)
        }

        // The old row is rebound so its highlight can change. When the uuid was not found,
        // selectedPosition keeps its old value, so that row stays highlighted until the pending
        // uuid is bound.
        if (previousSelectedPosition > -1) {
            notifyItemChanged(previousSelectedPosition)
        }
    }
}
