/*
 * Fills one company row: title text, a per-company transition name, the logo or a default
 * background, then the title's font and colors. The logo URL asks the image service for rounded
 * corners by passing the same pixel radius for all four corners.
 */
package com.brilatix.modules.companies.adapter

import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.loadImage
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemCompanyBinding
import com.brilatix.entities.company.CompanyEntity

class CompanyViewHolder(val binding: ItemCompanyBinding,
                        private val fontsProvider: FontsProvider,
                        private val colorsProvider: ColorsProvider): BaseViewHolder<CompanyEntity>(binding.root) {

    override fun bind(item: CompanyEntity) {
        val res = binding.image.resources

        with(binding) {
            title.text = item.name

            // Embedding the uuid keeps transition names unique per row, e.g. uuid "a1" gives
            // "transition_company_image_a1".
            image.transitionName = "transition_company_image_%s".format(item.uuid)
            item.logoUrl.let { imageUrl ->
                if (!imageUrl.isNullOrEmpty()) {
                    val companyLogoRadius =
                        res.getDimensionPixelSize(R.dimen.company_logo_radius)
                    // With a radius of 12 px, the query becomes corner-radius=12,12,12,12, and a
                    // second list radius is passed separately to loadImage.
                    image.loadImage(
                        "https://cdn.example/%s?mask=corners&corner-radius=%s,%s,%s,%s".format(
                            imageUrl,
                            companyLogoRadius,
                            companyLogoRadius,
                            companyLogoRadius,
                            companyLogoRadius
                        ),
                        res.getDimensionPixelSize(R.dimen.companies_list_logo_radius),
                        placeholder = R.drawable.loading_image_progress_medium,
                        centerCrop = true
                    )
                } else {
                    // Holders are recycled, so clearing the drawable stops a previous company's
                    // logo from showing on a row without one.
                    image.setImageDrawable(null)
                    image.setBackgroundResource(R.drawable.bg_default_image)
                }
            }

            // The font is changed only when the provider returns a typeface; otherwise the title
            // keeps its current font.
            fontsProvider.getSolidTypeface()?.let { title.applyFont(it) }
            setTextViewColors(colorsProvider.getColor(), title)
        }
    }
}
