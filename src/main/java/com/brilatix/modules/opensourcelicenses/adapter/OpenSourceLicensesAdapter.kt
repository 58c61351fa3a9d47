/*
 * Shows a list of open source licenses in a RecyclerView. OPEN_SOURCE_DIFF lets the base adapter
 * work out list changes. onCreateViewHolder inflates one item layout per row for
 * OpenSourceLicensesViewHolder, and onBindViewHolder adds a click listener that hands the bound
 * entity to onItemClick.
 */
package com.brilatix.modules.opensourcelicenses.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemOpenSourceLisenseBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

class OpenSourceLicensesAdapter(private val colorsProvider: ColorsProvider,
                                private val fontsProvider: FontsProvider,
                                internal val onItemClick: (OpenSourceLicenseEntity) -> Unit) : BaseAdapter<OpenSourceLicenseEntity>(OPEN_SOURCE_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<OpenSourceLicenseEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener keeps the position from bind time and looks the entity up again only when
        // the row is tapped.
        holder.itemView.setOnClickListener { onItemClick(getItem(position) as OpenSourceLicenseEntity) }
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash code of the project, or 0 when project is null.
        return (getItem(position) as OpenSourceLicenseEntity).project?.hashCode()?.toLong() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<OpenSourceLicenseEntity> {
        val itemBinding = ItemOpenSourceLisenseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenSourceLicensesViewHolder(itemBinding, fontsProvider, colorsProvider)
    }

    companion object {
        private val OPEN_SOURCE_DIFF = object : DiffUtil.ItemCallback<OpenSourceLicenseEntity>() {
            override fun areItemsTheSame(
                oldItem: OpenSourceLicenseEntity,
                newItem: OpenSourceLicenseEntity
            ): Boolean {
                // Rows with an equal project count as the same item, so a new version of a project
                // changes that row in place rather than removing and inserting it.
                return oldItem.project == newItem.project
            }

            override fun areContentsTheSame(
                oldItem: OpenSourceLicenseEntity,
                newItem: OpenSourceLicenseEntity
            ): Boolean {
                // Whether the row is redrawn depends on the entity's equals.
                return oldItem == newItem
            }
        }
    }
}
