/*
 * Binds one building into a V2 selector row. It shows the display name, or the plain name as a
 * fallback, and queues an asynchronous Coil image load into the building image, with a placeholder
 * shown while it runs. It then styles the name with the provider's typeface and color.
 * MainSelectorBuildingAdapterV2 creates these holders and adds the selection marks itself.
 */
package com.brilatix.modules.main.adapter

import android.graphics.Typeface
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.RoundedCornersTransformation
import com.brilatix.R
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemBuildingMainSelectorV2Binding

class BuildingsViewHolder(val binding: ItemBuildingMainSelectorV2Binding, private val fontsProvider: FontsProvider, private val colorsProvider: ColorsProvider) :
    BaseViewHolder<BuildingEntity>(binding.root) {
    override fun bind(item: BuildingEntity) {
        // isNullOrEmpty means an empty displayName falls back to name as well as a null one.
        val buildingName = if (!item.displayName.isNullOrEmpty()) item.displayName else item.name
        binding.name.text = buildingName

        // enqueue returns at once, and the image is set later through the ImageViewTarget. The
        // request URL is built by inserting imageUrl into a fixed template.
        binding.buildingImage.context.imageLoader.enqueue(
            ImageRequest.Builder(binding.buildingImage.context)
                .data(
                    "https://images.example/%s".format(item.imageUrl)
                )
                .target(
                    ImageViewTarget(binding.buildingImage)
                )
                .placeholder(R.drawable.new_primary_building_loading_image_progress)
                .transformations(
                    listOf(
                        RoundedCornersTransformation(
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    )
                )
                .build()
        )

        // If the provider returns no solid typeface, the default family is used at weight 500
        // without italics.
        val typeface = fontsProvider.getSolidTypeface() ?: Typeface.create(Typeface.DEFAULT, 500, false)
        applyFontToViews(typeface, binding.name)
        setTextViewColors(colorsProvider.getColor(), binding.name)
    }

}
