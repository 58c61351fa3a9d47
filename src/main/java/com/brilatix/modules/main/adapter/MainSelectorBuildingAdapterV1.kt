/*
 * Shows buildings as rows with one highlighted as selected, and reports a tapped building through
 * onBuildingClick. Selection is held in two fields: a pending id from setSelectedId, and a
 * position that binding fills in when the matching row is bound. Each selection change calls
 * notifyDataSetChanged, so every row rebinds and only one keeps the highlight.
 */
package com.brilatix.modules.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemBuildingMainSelectorV1Binding

open class MainSelectorBuildingAdapterV1(
    internal val onBuildingClick: (BuildingEntity) -> Unit,
    internal val onEmptyAction: () -> Unit,
    private val fontsProvider: FontsProvider
) : MainSelectorBuildingAdapter(BUILDING_DIFF) {

    /**
     * Index of the row drawn as selected. It stays NO_POSITION until a pending id is resolved or a
     * row is clicked.
     */
    internal var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Id still waiting to be matched to a row. It is cleared as soon as the matching row is bound.
     */
    private var selectedId: String? = null


    override fun onBindViewHolder(holder: BaseViewHolder<BuildingEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        val viewHolder = holder as MainSelectorBuildingViewHolder
        if (selectedId != null && item.uuid == selectedId) {
            selectedPosition = position
            selectedId = null
        }
        // While an id is still pending, a row that only matches the old position is not
        // highlighted.
        val isSelected = selectedPosition == position && (selectedId == null || selectedId == item.uuid)
        viewHolder.itemView.isSelected = isSelected
        viewHolder.binding.buildingName.alpha = if (isSelected) 1f else 0.6f
        viewHolder.itemView.setOnClickListener {
            if (holder.bindingAdapterPosition > -1) {
                selectedPosition = viewHolder.bindingAdapterPosition
                notifyDataSetChanged()
            }
            onBuildingClick(item)
        }
    }

    override fun getSelectedPosition(): Int {
        val position = if (selectedPosition >= 0) {
            selectedPosition
        } else {
            // Example: if selectedPosition is -1 and selectedId matches index 3, the result is 3.
            // No match gives -1, which the range check turns into 0, and an empty list also gives
            // 0.
            currentList.takeIf { selectedId != null }?.indexOfFirst { it.uuid == selectedId } ?: -1
        }
        if (position !in currentList.indices) {
            return 0
        }

        return position
    }

    override fun setSelectedId(selectedId: String?) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<BuildingEntity> {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_building_main_selector_v1, parent, false)

        return MainSelectorBuildingViewHolder(
            ItemBuildingMainSelectorV1Binding.bind(view),
            fontsProvider
        )
    }

    override fun submitList(list: MutableList<BuildingEntity>?) {
        // Lists holding the same elements in any order count as equal, so a reordered list is
        // dropped. Null always reaches the base class.
        if (list != null && list.containsAll(currentList) && currentList.containsAll(list)) {
            return
        } else {
            super.submitList(list)
        }
    }

    companion object {
        val BUILDING_DIFF = object : DiffUtil.ItemCallback<BuildingEntity>() {
            // Contents are compared by uuid alone, so the diff reports no change when only other
            // fields differ.
            override fun areContentsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                return oldItem.uuid == newItem.uuid
            }

            override fun areItemsTheSame(oldItem: BuildingEntity, newItem: BuildingEntity): Boolean {
                return oldItem.uuid == newItem.uuid
            }
        }
    }
}
