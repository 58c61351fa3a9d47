/*
 * Fills one row of the view-all list from a TraitEntity, setting its title text, partner logo,
 * title font and title colour. Holders are reused across items, so each bind must overwrite or
 * clear what an earlier item left behind. The logo is either a provider icon looked up by
 * utilityName or the entity's own icon, which bindIcon draws as a Font Awesome drawable.
 */
package com.brilatix.modules.viewall.adapter

import android.graphics.Color
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.databinding.ItemViewAllModuleV1Binding
import com.brilatix.entities.trait.TraitEntity

@StabilityInferred(parameters = 0)
class ViewAllModuleV1ViewHolder(
    val binding: ItemViewAllModuleV1Binding,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val highlighted: Boolean
) : BaseViewHolder<TraitEntity>(
    binding.root
) {

    override fun bind(item: TraitEntity) {
        val entity = item as TraitEntity
        binding.title.text = entity.text

        val isEligibleForGecinaStyle = "vornado".equals("youfirstbureau", ignoreCase = true) && highlighted
        if (isEligibleForGecinaStyle) {
            entity.utilityName?.let { utilityName ->
                gecinaIconsProvider.getIconResId(utilityName)?.let { iconResId ->
                    binding.partnerLogo.apply {
                        setImageResource(iconResId)
                        setColorFilter(itemView.context.getColor(R.color.gecina_navy_background))
                    }
                } ?: bindIcon(entity, isEligibleForGecinaStyle)
            } ?: bindIcon(entity, isEligibleForGecinaStyle)
        } else {
            bindIcon(entity, isEligibleForGecinaStyle)
        }

        // The solid typeface is applied on every bind, before either colour branch runs.
        applyFontToViews(typeface = fontsProvider.getSolidTypeface(), binding.title)

        if (isEligibleForGecinaStyle) {
            binding.title.setTextColor(itemView.context.getColor(R.color.gecina_navy_background))
        } else {
            setTextViewColors(colorsProvider.getColor(), binding.title)
        }
    }

    /**
     * Tints the drawable navy when the flag is true and black otherwise. The icon value is passed
     * unchanged to createFontAwesomeDrawable.
     */
    private fun bindIcon(entity: TraitEntity, isEligibleForGecinaStyle: Boolean) {
        // With no icon, the logo view is cleared.
        val iconRes = entity.icon ?: run {
            // This matters because the holder may come from a row that showed another item's logo;
            // without the reset, that logo would stay visible.
            binding.partnerLogo.setImageDrawable(null)
            // Because run is inline, this return leaves bindIcon itself, so no drawable is built
            // for a null icon.
            return
        }
        val color = if (isEligibleForGecinaStyle) itemView.context.getColor(R.color.gecina_navy_background) else Color.BLACK
        binding.partnerLogo.setImageDrawable(createFontAwesomeDrawable(itemView.context, color, iconRes))
    }
}
