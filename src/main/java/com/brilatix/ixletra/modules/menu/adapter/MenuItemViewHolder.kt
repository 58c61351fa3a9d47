/*
 * Fills one menu row from a menu item entity. It sets the title and first description text, shows
 * an optional image and an optional price formatted in the vendor's currency, then applies the
 * solid font and the color to the three text views. Views hidden for one item are shown again for
 * a later item that has data, so recycled rows stay consistent.
 */
package com.brilatix.ixletra.modules.menu.adapter

import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.ItemMenuItemBinding
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity
import com.brilatix.ixletra.utils.extensions.formatPrice

class MenuItemViewHolder(
    private val binding: ItemMenuItemBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val vendor: VendorEntity?
) : BaseViewHolder<MenuItemEntity>(binding.root) {
    override fun bind(item: MenuItemEntity) {
        (item as MenuItemEntity).let {
            val title = binding.title
            title.text = it.displayInfo?.title

            val description = binding.description
            description.text = it.displayInfo?.description1

            (it.displayInfo?.image2 ?: it.displayInfo?.image1)?.let { url ->
                binding.image.apply {
                    // image2 takes precedence over image1, and because apply yields the image
                    // view, the hide branch below runs only when both URLs are null.
                    setVisible(true)
                    loadImage(
                        url = url,
                        radius = itemView.resources.getDimension(CoreR.dimen.image_corners_radius)
                            .toInt(),
                        placeholder = R.drawable.loading_image_progress_medium,
                    )
                }
            } ?: binding.image.setVisible(false)

            val price = binding.price
            // A null, zero or negative price hides the field. The value is passed to formatPrice
            // as cents, with a null currency code when there is no vendor.
            if (it.price != null && it.price > 0f) {
                price.setVisible(true)
                price.text = this.itemView.context.formatPrice(
                    cents = it.price,
                    currencyCode = vendor?.currency
                )
            } else {
                price.setVisible(false)
            }

            // Font and color are applied on each bind, after the texts are set.
            val typeface = fontsProvider.getSolidTypeface()
            applyFontToViews(typeface, title, description, price)
            setTextViewColors(colorsProvider.getColor(), title, description, price)
        }
    }
}
