/*
 * Shows priority options as a single-choice radio list and reports each chosen option through
 * onPriorityClick. The chosen index lives in selectedPosition, and a tap rebinds every row so only
 * the tapped row's radio stays checked. While requiresSelection is set and nothing is chosen,
 * bound rows tint their radio in the error color through PriorityViewHolder.updateCheckTint.
 */
package com.brilatix.modules.officecapacitynative.create.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemGarvaRelPriorityBinding
import com.brilatix.entities.garvarel.OfficePriorityEntity

class GarvaRelPriorityAdapter(
    private val onPriorityClick: (OfficePriorityEntity) -> Unit,
    private val selectedColor: Int,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<OfficePriorityEntity>(PRIORITY_DIFF) {

    /**
     * Adapter index of the chosen row, or -1 while none is chosen; getSelectedItem maps -1 to
     * null.
     */
    private var selectedPosition: Int = -1
    /**
     * Set by the owner to request the error tint on unselected radios; it takes effect on the next
     * bind.
     */
    var requiresSelection: Boolean = false

    /**
     * The priority picked last, or null while none is picked.
     */
    fun getSelectedItem(): OfficePriorityEntity? =
        if (selectedPosition == -1) null else getItem(selectedPosition)

    override fun onBindViewHolder(holder: BaseViewHolder<OfficePriorityEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as PriorityViewHolder
        val item = getItem(position) as OfficePriorityEntity
        // Highlight the radio as an error while nothing has been selected yet
        if (requiresSelection && getSelectedItem() == null) viewHolder.updateCheckTint(
            true
        )
        viewHolder.binding.radioButton.isChecked = selectedPosition == position
        // A tap selects this row (its radio is checked on the rebind), clears its error tint and
        // hands the item to onPriorityClick.
        holder.itemView.setOnClickListener {
            // Reads the holder's position at tap time rather than the bound position, which can be
            // stale after the list changes.
            selectedPosition = holder.bindingAdapterPosition
            // Rebinds all rows so the previously checked radio is cleared; notifying only this row
            // would leave the old one checked.
            notifyDataSetChanged()
            viewHolder.updateCheckTint(false)
            onPriorityClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OfficePriorityEntity> =
        PriorityViewHolder(
            ItemGarvaRelPriorityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            selectedColor,
            fontsProvider,
            colorsProvider
        )

    companion object {
        // Rows match by id, and a row redraws when its entity is no longer equal.
        private val PRIORITY_DIFF = object : DiffUtil.ItemCallback<OfficePriorityEntity>() {
            override fun areItemsTheSame(
                oldItem: OfficePriorityEntity, newItem: OfficePriorityEntity
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: OfficePriorityEntity, newItem: OfficePriorityEntity
            ): Boolean = oldItem == newItem
        }
    }
}
