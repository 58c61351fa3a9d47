/*
 * Fills one address row: the full address text, an icon chosen by address type, and the provider's
 * solid typeface and color on the text.
 */
package com.brilatix.ixletra.modules.deliverydetails.adapter

import androidx.core.content.ContextCompat
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.ItemAddressBinding
import com.brilatix.ixletra.entities.address.AddressEntity

class AddressesViewHolder(
    val binding: ItemAddressBinding,
    val fontsProvider: FontsProvider,
    val colorsProvider: ColorsProvider
) : BaseViewHolder<AddressEntity>(binding.root) {

    override fun bind(item: AddressEntity) {
        val addressEntity = item as AddressEntity

        binding.apply {
            address.text = addressEntity.fullAddress
            // Same rule as the delivery screen: "USER" gets the location arrow, and every other
            // type, including null, gets the building icon.
            val iconName = if (addressEntity.type == "USER") {
                "far_location_arrow"
            } else {
                "far_building"
            }

            // The icon color is resolved from the address_icon resource with the row's own
            // context.
            val iconDrawable = createFontAwesomeDrawable(
                itemView.context,
                ContextCompat.getColor(itemView.context, R.color.address_icon),
                iconName
            )
            binding.icon.setImageDrawable(iconDrawable)

            // Font and color are reapplied on each bind, so a recycled row always takes the
            // providers' current values.
            applyFontToViews(fontsProvider.getSolidTypeface(), binding.address)
            setTextViewColors(colorsProvider.getColor(), binding.address)
        }
    }
}
