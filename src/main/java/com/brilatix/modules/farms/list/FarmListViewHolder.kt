/*
 * Fills one farm row, putting the farm's description in the name text and its url in the url text;
 * the adapter adds the check icon and click handling.
 */
package com.brilatix.modules.farms.list

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemFarmBinding
import com.brilatix.entities.farm.FarmEntity

class FarmListViewHolder(val binding: ItemFarmBinding) : BaseViewHolder<FarmEntity>(binding.root) {
    override fun bind(item: FarmEntity) {
        val entity = (item as FarmEntity)
        binding.apply {
            name.text = entity.description
            url.text = entity.url
        }
    }
}
