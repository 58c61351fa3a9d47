/*
 * Fills one company row: the name as title, the tagline only when it has text, and the logo from a
 * URL built from logoUrl or, when there is none, a default background. The font and the title
 * color are applied again on each bind, after the content is set.
 */
package com.brilatix.ixletra.modules.common.inpersoncompanies.adapter

import coil.dispose
import com.brilatix.core.R as CoreR
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.ixletra.R
import com.brilatix.ixletra.databinding.ItemIxleTraCompanyInPersonBinding
import com.brilatix.ixletra.entities.company.CompanyEntity

class InPersonCompanyViewHolder(
    val binding: ItemIxleTraCompanyInPersonBinding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bind(item: CompanyEntity) {
        val company = item as CompanyEntity

        company.run {
            binding.title.text = name
            binding.description.apply {
                text = tagline
                // A null, empty or whitespace-only tagline, such as "  ", hides the description
                // view.
                setVisible(!tagline.isNullOrBlank())
            }
            binding.image.apply {
                if (logoUrl != null) {
                    // logoUrl is inserted into the default_image_url_builder format string to form
                    // the full image address.
                    val imageUrl = itemView.resources.getString(
                        R.string.default_image_url_builder, logoUrl
                    )
                    // The corner radius dimension is truncated to whole pixels, so a value of 8.7
                    // becomes 8.
                    loadImage(
                        url = imageUrl,
                        radius = itemView.resources.getDimension(CoreR.dimen.image_corners_radius).toInt(),
                        placeholder = R.drawable.loading_image_progress_medium
                    )
                } else {
                    // The earlier company's logo request is dropped, so the recycled row does
                    // not load it again when it is shown.
                    dispose()
                    // Clearing the drawable keeps a recycled row from still showing the previous
                    // company's logo.
                    setImageDrawable(null)
                    setBackgroundResource(R.drawable.bg_default_image)
                }
            }
        }

        with(fontsProvider.getSolidTypeface()) {
            applyFontToViews(this, binding.title, binding.description)
        }

        colorsProvider.getColor().run {
            setTextViewColors(this, binding.title)
        }
    }
}
