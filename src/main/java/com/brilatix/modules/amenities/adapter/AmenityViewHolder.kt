/*
 * Binds one amenity row and styles its title in the solid font and the provider color. The image
 * gets a transition name unique to the amenity. The image then either loads from a URL built from
 * imageUrl with a corner radius, or shows a fallback background when imageUrl is null.
 */
package com.brilatix.modules.amenities.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemAmenityBinding
import com.brilatix.entities.amenities.AmenityEntity

class AmenityViewHolder(
    val binding: ItemAmenityBinding, 
    private val fontProvider: FontsProvider, 
    private val colorsProvider: ColorsProvider,
    private val adjustedCorners: Boolean
) : BaseViewHolder<AmenityEntity>(binding.root) {

    override fun bind(item: AmenityEntity) = with(binding) {
        title.setText(item.name)

        // Each name is built from the uuid, so every row's image has a distinct transition name.
        image.transitionName = "transition_amenity_image_%s".format(item.uuid)

        item.imageUrl?.let {
            val imgSrc = "https://media-cdn.example/%s".format(it)
            val roundedCorners = itemView.resources.getDimension(R.dimen.module_radius_v1)
            val defaultRoundedCorners = itemView.resources.getDimension(com.brilatix.core.R.dimen.image_corners_radius)
            // adjustedCorners picks the module radius over the default image radius, and the
            // radius is truncated to whole pixels.
            image.loadImage(
                imgSrc,
                radius = (if (!adjustedCorners) defaultRoundedCorners else roundedCorners).toInt(),
                placeholder = R.drawable.loading_image_progress_medium
            )
        } ?: run {
            // With no image URL, the same flag chooses between the plain and the adjusted-corner
            // fallback backgrounds.
            image.setBackgroundResource(
                if (!adjustedCorners) {
                    R.drawable.bg_default_image
                } else {
                    R.drawable.bg_default_image_adjusted_corners
                }
            )
        }
        applyFontToViews(fontProvider.getSolidTypeface(), title)
        setTextViewColors(colorsProvider.getColor(), title)
    }

}
