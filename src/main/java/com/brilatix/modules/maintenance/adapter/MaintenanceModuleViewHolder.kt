/*
 * Fills one maintenance row from a trait: the colour and accessibility label go on the image, the
 * trait's text becomes the title, its icon becomes a white Font Awesome drawable, and the title
 * gets the solid typeface.
 */
package com.brilatix.modules.maintenance.adapter

import android.graphics.Color
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.databinding.ItemMaintenanceModuleBinding
import com.brilatix.entities.trait.TraitEntity

class MaintenanceModuleViewHolder(
    val binding: ItemMaintenanceModuleBinding,
    val backgroundColor: Int,
    val fontsProvider: FontsProvider,
    val accessibilityLabels: Map<String, String>?
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bind(item: TraitEntity) {
        with(binding) {
            val entity = item as TraitEntity
            image.setBackgroundColor(backgroundColor)
            // Null when no label map was given or the map lacks the key, leaving the image without
            // a description.
            image.contentDescription = accessibilityLabels?.get("Accessibility_under_maintenance_image")
            title.text = entity.text
            partnerLogo.setImageDrawable(
                entity.icon?.let {
                    createFontAwesomeDrawable(itemView.context, Color.WHITE, it)
                }
            )
            applyFontToViews(fontsProvider.getSolidTypeface(), title)
        }
    }
}
