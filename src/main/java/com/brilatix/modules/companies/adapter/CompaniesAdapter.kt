/*
 * Shows a list of companies in a RecyclerView, with each row bound by a CompanyViewHolder that the
 * adapter creates and hands the fonts and colors providers to. COMPANY_DIFF tells the base adapter
 * how to tell list updates apart. Clicks are wired at bind time and report the company under the
 * row plus the row's view.
 */
package com.brilatix.modules.companies.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCompanyBinding
import com.brilatix.entities.company.CompanyEntity

class CompaniesAdapter(
    val onItemClick: (CompanyEntity, View) -> Unit,
    private val fontProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<CompanyEntity>(COMPANY_DIFF) {

    companion object{
        /**
         * Rows match by uuid, so a company whose text changes is updated in place rather than
         * removed and re-inserted.
         */
        val COMPANY_DIFF = object : DiffUtil.ItemCallback<CompanyEntity>() {

            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean {
                return  oldItem.uuid == newItem.uuid
            }

            // Only name, description and heroImageUrl count as content, so a change to any other
            // field does not rebind the row.
            override fun areContentsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.description == newItem.description &&
                        oldItem.heroImageUrl == newItem.heroImageUrl
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, because items
            // may have moved since; NO_POSITION means the holder is no longer tied to an item.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick(getItem(currentPosition) as CompanyEntity, holder.itemView)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CompanyEntity> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_company, parent, false)
        val binding = ItemCompanyBinding.bind(itemView)
        // The layout is inflated without attaching it to the parent, because the RecyclerView
        // attaches rows itself.
        return CompanyViewHolder(binding, fontProvider, colorsProvider)
    }
}
