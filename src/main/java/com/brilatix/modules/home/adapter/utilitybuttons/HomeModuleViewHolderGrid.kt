/*
 * Binds a TraitEntity into a grid home tile: the title's text and color, the accessibility
 * description, an optional divider background, then either a provider icon or a Font Awesome icon,
 * followed by the solid typeface. The title color depends on the holder-wide isHighlighted and
 * isActive flags. The icon view's visibility is set on every path, so a recycled view cannot keep
 * a hidden icon by mistake.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.brilatix.R.string
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemHomeModuleGridBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleViewHolderGrid(
    private val binding: ItemHomeModuleGridBinding,
    private val backgroundDrawable: Drawable?,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val useCustomIcons: Boolean,
    private val labels: Map<String, String>?,
    private val isActive: Boolean,
    private val isHighlighted: Boolean
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bind(item: TraitEntity) {
        with(binding) {
            titleText.apply {
                text = item.text
                // A highlighted tile uses textColor; a tile that is not highlighted uses black
                // when active and textColor when inactive.
                val titleColor = if (isHighlighted || !isActive) {
                    textColor
                } else {
                    Color.BLACK
                }
                setTextColor(titleColor)
            }
            contentLayout.contentDescription = itemView.context.getString(
                string.button_format,
                item.text, labels?.get("user_interface_button")
            )
            // A null drawable leaves the divider's background unchanged.
            backgroundDrawable?.let { drawable ->
                divider.background = drawable
            }
        }

        val isCustomTheme = "flavoralpha".equals("flavorbeta", true)
        if (isCustomTheme && useCustomIcons) {
            // Both a null utilityName and a missing provider resource fall back to bindIcon.
            item.utilityName?.let { utilityName ->

                gecinaIconsProvider.getIconResId(utilityName)?.let { iconId ->
                    binding.iconImage.apply {
                        setImageResource(iconId)
                        setVisible(true)
                    }
                } ?: run {
                    bindIcon(item)
                }
            } ?: run {
                bindIcon(item)
            }
        } else {
            bindIcon(item)
        }

        applyFontToViews(fontsProvider.getSolidTypeface(), binding.titleText)
    }

    private fun bindIcon(module: TraitEntity) {
        module.icon?.let {
            val drawable = createFontAwesomeDrawable(itemView.context, iconColor, it)
            binding.iconImage.setImageDrawable(drawable)
        } ?: run {
            binding.iconImage.setImageDrawable(null)
        }
        // Hidden only for a non-null blank icon; a null icon leaves the view visible with no
        // image.
        binding.iconImage.setVisible(module.icon?.isBlank() != true)
    }
}
