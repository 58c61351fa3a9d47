/*
 * Binds a building into a V1 selector row, showing displayName when it is non-empty and name
 * otherwise, in the provider's bold typeface. MainSelectorBuildingAdapterV1 layers the selection
 * state and alpha on top.
 */
package com.brilatix.modules.main.adapter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemBuildingMainSelectorV1Binding

class MainSelectorBuildingViewHolder(
    internal val binding: ItemBuildingMainSelectorV1Binding,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<BuildingEntity>(
    binding.root
) {

    override fun bind(item: BuildingEntity) {
        val buildingName = if (!item.displayName.isNullOrEmpty()) item.displayName else item.name
        binding.buildingName.text = buildingName
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.buildingName)
    }

    companion object
}
