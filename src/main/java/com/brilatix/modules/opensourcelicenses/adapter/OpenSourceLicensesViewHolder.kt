/*
 * Fills one list row for an open-source license entry. The title text is built from the item's
 * project and version, then styled with the solid typeface and colour from the injected providers.
 */
package com.brilatix.modules.opensourcelicenses.adapter

import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemOpenSourceLisenseBinding
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

class OpenSourceLicensesViewHolder(private val binding: ItemOpenSourceLisenseBinding,
                                    private val fontsProvider: FontsProvider,
                                    private val colorsProvider: ColorsProvider) : BaseViewHolder<OpenSourceLicenseEntity>(binding.root) {

    override fun bind(item: OpenSourceLicenseEntity) {
        // The array fills the placeholders of R.string.open_source_item_title in order: project
        // first, then version.
        binding.name.text = `$InternalALPlugin`.formatString(itemView.context, arrayOf<Any?>(item.project, item.version), R.string.open_source_item_title)

        // Font and colour are set again on every bind, so each row gets the same styling whichever
        // item it is bound to.
        with (binding) {
            applyFontToViews(fontsProvider.getSolidTypeface(), name)
            setTextViewColors(colorsProvider.getColor(), name)
        }
    }
}
