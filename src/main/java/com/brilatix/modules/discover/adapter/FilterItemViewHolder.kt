/*
 * Binds one filter row: the category name goes into the label, and the icon becomes the tap target
 * that reports the category through onClick.
 */
package com.brilatix.modules.discover.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemDiscoverFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FilterItemViewHolder(
    private val binding: ItemDiscoverFilterBinding,
    internal val onClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?
) :
    BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bind(entity: CategoryDataEntity) {
        binding.run {
            labelText.text = entity.name
            // The icon's accessibility text comes from the string map, and it is null when the map
            // or the key is missing.
            val clearDescription = strings?.get("Discover_Screen_Clear_Filter")
            iconImage.contentDescription = clearDescription
            // Only the icon is clickable, not the whole row. The listener is replaced on each
            // bind, so it reports the entity currently shown.
            iconImage.setOnClickListener { onClick(entity) }
            applyFontToViews(fontsProvider.getDuotoneTypeface(), labelText)
        }
    }
}
