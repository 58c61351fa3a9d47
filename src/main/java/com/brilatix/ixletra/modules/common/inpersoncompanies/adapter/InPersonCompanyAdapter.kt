/*
 * Shows companies as rows in a RecyclerView, each built by InPersonCompanyViewHolder and styled
 * with the given color and font providers. The companyDiff callback is passed to BaseAdapter; it
 * tells rows apart by uuid and counts a row as changed only when a shown field differs. Tapping a
 * row calls onCompanyClick with the company bound to that row at that moment.
 */
package com.brilatix.ixletra.modules.common.inpersoncompanies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.ixletra.databinding.ItemIxleTraCompanyInPersonBinding
import com.brilatix.ixletra.entities.company.CompanyEntity

class InPersonCompanyAdapter(
    private val colorsProvider: ColorsProvider,
    private val fontsProvider: FontsProvider,
    internal val onCompanyClick: (CompanyEntity) -> Unit
) : BaseAdapter<CompanyEntity>(companyDiff) {

    companion object {
        private val companyDiff = object : DiffUtil.ItemCallback<CompanyEntity>() {
            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean {
                // Identity rests on uuid alone: an entry with the same uuid but a new name counts
                // as the same row, and areContentsTheSame then decides whether it is redrawn.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(
                oldItem: CompanyEntity,
                newItem: CompanyEntity
            ): Boolean {
                // Only these four fields decide whether a row is redrawn; a change in any other
                // field alone leaves the old binding on screen.
                return oldItem.name == newItem.name &&
                        oldItem.description == newItem.description &&
                        oldItem.logoUrl == newItem.logoUrl &&
                        oldItem.tagline == newItem.tagline
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CompanyEntity> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The layout is inflated with attachToRoot false because RecyclerView adds the row view to
        // the parent itself; the parent is passed only for its layout params.
        return InPersonCompanyViewHolder(
            binding = ItemIxleTraCompanyInPersonBinding.inflate(inflater, parent, false),
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val company = getItem(position) as CompanyEntity
        // The listener is set again on every bind, so a recycled row reports the company it now
        // shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener { onCompanyClick(company) }
    }
}
