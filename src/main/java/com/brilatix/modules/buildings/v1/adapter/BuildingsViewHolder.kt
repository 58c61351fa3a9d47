/*
 * Fills one building row. The name shows displayName, or falls back to name when displayName is
 * null or empty. The address joins street number and route. The name and address get separate
 * typefaces, and the name also gets the provider's color, on every bind.
 */
package com.brilatix.modules.buildings.v1.adapter

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemBuildingV1Binding

class BuildingsViewHolder(
    val binding: ItemBuildingV1Binding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<BuildingEntity>(binding.root) {

    override fun bind(item: BuildingEntity) {
        binding.name.text = if (item.displayName.isNullOrEmpty()) item.name else item.displayName
        // Kotlin string templates print a null field as the text "null".
        binding.address.text = "${item.streetNumber} ${item.route}"
        applyFontToViews(fontsProvider.getDuotoneTypeface(), binding.name)
        applyFontToViews(fontsProvider.getBoldTypeface(), binding.address)
        setTextViewColors(colorsProvider.getColor(), binding.name)
    }
}
