/*
 * Fills one building row: the name, the image loaded by Coil behind a loading placeholder, and the
 * font and text color taken from the injected providers.
 */
package com.brilatix.modules.buildings.v2.adapter

import coil.load
import coil.transform.RoundedCornersTransformation
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemBuildingV2Binding

class BuildingsViewHolder(val binding: ItemBuildingV2Binding, val fontsProvider: FontsProvider,
                          val colorsProvider: ColorsProvider):
    BaseViewHolder<BuildingEntity>(binding.root) {

    override fun bind(item: BuildingEntity) {
        with(item) {
            // An empty or null displayName falls back to name. For example, displayName "" with
            // name "Block A" shows "Block A".
            binding.name.text = this.displayName?.ifEmpty { null } ?: this.name
            // imageUrl is formatted into a fixed prefix, so it is used as a path after that
            // prefix, not as a full address.
            binding.buildingImage.load(String.format("https://images.example/%s", this.imageUrl)) {
                placeholder(R.drawable.new_primary_building_loading_image_progress)
                transformations(RoundedCornersTransformation(0f, 0f, 0f, 0f))
            }
            // Font and color are applied on each bind, so a recycled view does not keep another
            // row's styling.
            applyFontToViews(fontsProvider.getLightTypeface(), binding.name)
            setTextViewColors(colorsProvider.getColor(), binding.name)
        }
    }
}
