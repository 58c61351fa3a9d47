/*
 * Fills one company row from a CompanyEntity. The name goes into the title, and the tagline goes
 * into an optional description view. The logoUrl is loaded into an optional image view through a
 * URL built from a string resource, with a default background when no logo can be shown. Each bind
 * then reapplies the solid typeface and the title color, so a recycled row is restyled along with
 * its new data.
 */
package com.brilatix.ixletra.modules.common.companies.adapter

import coil.dispose
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.core.R.dimen
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.ItemIxleTraCompanyBinding
import com.brilatix.ixletra.entities.company.CompanyEntity

class CompanyViewHolder(
    val binding: ItemIxleTraCompanyBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bind(item: CompanyEntity) {
        with(binding) {
            title.text = item.name
            item.tagline.let { subtitleText ->
                description?.apply {
                    text = subtitleText
                    // The description is hidden for a null, empty or whitespace-only tagline; "  "
                    // hides it, "Fresh bread" shows it.
                    setVisible(subtitleText.isNullOrBlank().not())
                }
            }
            item.logoUrl.let { logoImage ->
                if (logoImage != null && image != null) {
                    image.loadImage(
                        url = itemView.resources
                            .getString(R.string.default_image_url_builder, logoImage),
                        radius = itemView.resources
                            .getDimension(dimen.image_corners_radius).toInt(),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                } else {
                    // Without a logo, or without an image view, falls back to the default
                    // background. The earlier company's logo request is dropped, so the recycled
                    // row does not load it again when it is shown.
                    image?.dispose()
                    // The drawable is cleared because it draws over the background; otherwise the
                    // previous company's logo would still cover the default background.
                    image?.setImageDrawable(null)
                    image?.setBackgroundResource(R.drawable.bg_default_image)
                }
            }
            applyFontToViews(fontsProvider.getSolidTypeface(), title, description, inAppOrderingAvailable)
            // Only the title gets the provider color, while the description and label keep their
            // layout colors.
            setTextViewColors(colorsProvider.getColor(), title)
        }
    }
}
