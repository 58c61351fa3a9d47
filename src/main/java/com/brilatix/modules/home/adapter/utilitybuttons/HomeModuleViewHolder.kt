/*
 * Binds one TraitEntity into a home tile by setting the title's text, color and solid typeface,
 * the card's accessibility description and background, and then an icon with matching sizes. bind
 * chooses between a provider icon resource and a Font Awesome drawable built from the item's icon
 * string. Each private helper rewrites one view's layout params and requests a new layout. Each
 * bind path sets both the logo size and the tile size, so a recycled view never keeps the previous
 * item's logo or tile dimensions, but only the custom-icon path changes the title's top margin.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.databinding.ItemHomeModuleBinding
import com.brilatix.entities.trait.TraitEntity

/**
 * Colors, background and labels are fixed per holder, so every item bound through it gets the same
 * styling.
 */
class HomeModuleViewHolder(
    private val binding: ItemHomeModuleBinding,
    private val backgroundDrawable: Drawable,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val useCustomIcons: Boolean,
    private val labels: Map<String, String>?
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bind(item: TraitEntity) {
        with(binding) {
            title.apply {
                text = item.text
                setTextColor(textColor)
            }
            // Combines the item text with labels["user_interface_button"] through
            // R.string.button_format; a null map or a missing key passes null as the second
            // argument.
            iconCard.contentDescription = itemView.context.getString(
                R.string.button_format,
                item.text, labels?.get("user_interface_button")
            )
            iconCard.background = backgroundDrawable
            fontsProvider.getSolidTypeface().let {
                title.applyFont(it)
            }
        }

        // Provider icons are used only when this theme check and useCustomIcons are both true.
        val isCustomTheme = "flavoralpha".equals("flavorbeta", true)
        if (isCustomTheme && useCustomIcons) {
            // Set when the provider supplies an icon for the utility
            var hasCustomIcon = false
            // A null utilityName and a provider that returns no resource id both fall back to
            // bindIcon, which uses the default logo size.
            item.utilityName?.let { utilityName ->

                gecinaIconsProvider.getIconResId(utilityName)?.let { iconId ->
                    setLogoSize(R.dimen.logo_size_gecina)
                    binding.moduleIcon.setImageResource(iconId)
                    hasCustomIcon = true
                } ?: run {
                    bindIcon(item)
                }

            } ?: run {
                bindIcon(item)
            }
            // The title's top margin follows the icon source: a found provider icon gives
            // module_text_margin_v1, and the fallback gives module_text_margin_default_gecina_v1.
            if (hasCustomIcon) {
                setTextMargin(R.dimen.module_text_margin_v1)
            } else {
                setTextMargin(R.dimen.module_text_margin_default_gecina_v1)
            }
            setTileSize(R.dimen.module_tile_height_gecina_v1, R.dimen.module_tile_width_gecina_v1)
        } else {
            bindIcon(item)
            setTileSize(R.dimen.module_tile_height_v1, R.dimen.module_tile_width_v1)
        }
    }

    /**
     * Resets the logo to logo_size_v1 before drawing, so a view last sized for a provider icon
     * returns to the default size. A null icon clears the image so the previous item's icon does
     * not show.
     */
    private fun bindIcon(module: TraitEntity) {
        setLogoSize(R.dimen.logo_size_v1)
        module.icon?.let {
            val drawable = createFontAwesomeDrawable(itemView.context, iconColor, it)
            binding.moduleIcon.setImageDrawable(drawable)
        } ?: run {
            binding.moduleIcon.setImageDrawable(null)
        }
    }

    private fun setLogoSize(logoSize: Int) {
        // The cast needs moduleIcon's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val layoutParams = binding.moduleIcon.layoutParams as ConstraintLayout.LayoutParams
        // getDimension returns pixels as a float and toInt truncates (for example 47.9 becomes
        // 47); width and height share one value, so the logo stays square.
        layoutParams.width = itemView.resources.getDimension(logoSize).toInt()
        layoutParams.height = itemView.resources.getDimension(logoSize).toInt()
        binding.moduleIcon.layoutParams = layoutParams
        binding.moduleIcon.requestLayout()
    }

    /**
     * Takes the height first and the width second, the reverse of the order they are assigned
     * below.
     */
    private fun setTileSize(moduleTileHeightV1: Int, moduleTileWidthV1: Int) {
        val layoutParams = binding.iconCard.layoutParams
        layoutParams.width = itemView.resources.getDimension(moduleTileWidthV1).toInt()
        layoutParams.height = itemView.resources.getDimension(moduleTileHeightV1).toInt()
        binding.iconCard.layoutParams = layoutParams
        binding.iconCard.requestLayout()
    }

    private fun setTextMargin(moduleTextMarginV1: Int) {
        // Only the top margin changes; like setLogoSize, this cast needs a ConstraintLayout
        // parent.
        val layoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = itemView.resources.getDimension(moduleTextMarginV1).toInt()
        binding.title.layoutParams = layoutParams
        binding.title.requestLayout()
    }
}
