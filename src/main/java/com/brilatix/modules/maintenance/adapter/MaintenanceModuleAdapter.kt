/*
 * Shows TraitEntity items as maintenance rows, starting with an empty list and using a DiffUtil
 * callback to update rows as new lists are submitted. Each row is built by
 * MaintenanceModuleViewHolder with the adapter's colour, fonts and labels, and a tap on its image
 * hands the bound trait to the optional click listener.
 */
package com.brilatix.modules.maintenance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemMaintenanceModuleBinding
import com.brilatix.entities.trait.TraitEntity

open class MaintenanceModuleAdapter(
    private val backgroundColor: Int,
    private val fontsProvider: FontsProvider,
    private val accessibilityLabels: Map<String, String>?,
    internal val onItemClickListener: ((TraitEntity) -> Unit)?,
) : BaseAdapter<TraitEntity>(moduleDiffCallback) {

    init {
        submitList(maintenanceModules)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<TraitEntity>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)

        // The cast holds because onCreateViewHolder only creates MaintenanceModuleViewHolder.
        val viewHolder = holder as MaintenanceModuleViewHolder
        viewHolder.binding.image.setOnClickListener {
            // When the tap happens, the item is looked up at the position captured at bind time;
            // with no listener the tap does nothing.
            onItemClickListener?.invoke(getItem(position) as TraitEntity)
        }
    }

    /**
     * The id comes from the uuid's hash, so the same trait keeps its id across list updates.
     */
    override fun getItemId(position: Int): Long = (getItem(position) as TraitEntity).uuid.hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<TraitEntity> {
        return MaintenanceModuleViewHolder(
            binding = ItemMaintenanceModuleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            backgroundColor = backgroundColor,
            fontsProvider = fontsProvider,
            accessibilityLabels = accessibilityLabels,
        )
    }

    companion object {
        // Nothing is shown until the fragment submits the building's traits.
        val maintenanceModules: List<TraitEntity> = emptyList()

        val moduleDiffCallback = object : DiffUtil.ItemCallback<TraitEntity>() {
            // Rows are matched by uuid and rebound only when equals reports a change.
            override fun areItemsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: TraitEntity, newItem: TraitEntity) = oldItem == newItem
        }
    }
}
