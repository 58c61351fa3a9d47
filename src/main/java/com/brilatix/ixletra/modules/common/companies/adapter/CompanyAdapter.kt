/*
 * Feeds CompanyEntity rows into a RecyclerView list. COMPANY_DIFF lets the base adapter work out
 * which rows changed, and onCreateViewHolder inflates each row into a CompanyViewHolder.
 * onBindViewHolder runs the base bind first, then adds a click callback and sets the in-app
 * ordering label, whose visibility comes from the item and whose text comes from the adapter-wide
 * text property.
 */
package com.brilatix.ixletra.modules.common.companies.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.databinding.ItemIxleTraCompanyBinding
import com.brilatix.ixletra.entities.company.CompanyEntity

open class CompanyAdapter(
    private val colorsProvider: ColorsProvider,
    private val fontsProvider: FontsProvider,
    internal val onItemClick: (CompanyEntity) -> Unit
) : BaseAdapter<CompanyEntity>(COMPANY_DIFF) {

    /**
     * One label text shared by every row and copied in on each bind; it is not part of
     * COMPANY_DIFF, so a new value reaches a row only when that row is next bound.
     */
    var text : String? = null

    companion object {
        /**
         * Rows match by uuid; contents compare name, description, logoUrl, isOrderingEnabled
         * and tagline, so a change to any shown field dispatches a rebind.
         */
        val COMPANY_DIFF = object : DiffUtil.ItemCallback<CompanyEntity>() {
            override fun areItemsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean =
                oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: CompanyEntity, newItem: CompanyEntity): Boolean =
                oldItem.name == newItem.name && oldItem.description == newItem.description &&
                        oldItem.logoUrl == newItem.logoUrl &&
                        oldItem.isOrderingEnabled == newItem.isOrderingEnabled &&
                        oldItem.tagline == newItem.tagline
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CompanyEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // The listener is set again on every bind because holders are recycled, so each click
        // reports the item bound at that moment.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(item)
        }
        (holder as? CompanyViewHolder)?.binding?.apply {
            inAppOrderingAvailable?.apply {
                // isOrderingEnabled is nullable; comparing with true hides the label when it is
                // null as well as when it is false.
                setVisible(item.isOrderingEnabled == true)
                // The label qualifier is required because inside apply a bare text would refer to
                // the view's own text.
                text = this@CompanyAdapter.text
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CompanyEntity> {
        val binding =
            ItemIxleTraCompanyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompanyViewHolder(binding, fontsProvider, colorsProvider)
    }
}
