/*
 * Binds a TraitEntity into a circular home tile: the title's text and color, the accessibility
 * description, an optional divider background, then an icon and the solid typeface. The title
 * color comes from resolveBranch, which chooses between the holder's textColor and the
 * circle_home_module_tile_text color resource according to isActive. No view sizes are set here;
 * instead the icon view's visibility is switched on or off for each item.
 */
package com.brilatix.modules.home.adapter.utilitybuttons

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.brilatix.R.string
import com.brilatix.core.R.color
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.services.GecinaIconsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createFontAwesomeDrawable
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemHomeModuleCicleBinding
import com.brilatix.entities.trait.TraitEntity

class HomeModuleViewHolderCircle(
    private val binding: ItemHomeModuleCicleBinding,
    private val backgroundDrawable: Drawable?,
    private val iconColor: Int,
    private val textColor: Int,
    private val fontsProvider: FontsProvider,
    private val gecinaIconsProvider: GecinaIconsProvider,
    private val useCustomIcons: Boolean,
    private val labels: Map<String, String>?,
    private val isActive: Boolean
) : BaseViewHolder<TraitEntity>(binding.root) {

    override fun bind(item: TraitEntity) {
        with(binding) {
            titleText.apply {
                text = item.text
                // The color resource is looked up through the title's own context.
                setTextColor(resolveBranch(
                    { textColor },
                    { ContextCompat.getColor(binding.titleText.context, color.circle_home_module_tile_text) },
                    isActive
                ))
            }
            // A null labels map or a missing "user_interface_button" key passes null into the
            // format string.
            contentLayout.contentDescription = itemView.context.getString(
                string.button_format,
                item.text, labels?.get("user_interface_button")
            )
            // A null drawable leaves the divider's current background as it is, so a recycled view
            // keeps whatever it already had.
            backgroundDrawable?.let { drawable ->
                divider.background = drawable
            }

        }

        val isCustomTheme = "flavoralpha".equals("flavorbeta", true)
        if (isCustomTheme && useCustomIcons) {
            // A found provider icon is made visible explicitly, because an earlier bindIcon call
            // on this recycled view may have hidden it.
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

        // Runs after either icon path, so the typeface is set again on every bind.
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.titleText)
    }

    /**
     * The icon is hidden only when its string is non-null and blank. An empty string still goes to
     * createFontAwesomeDrawable and is then hidden; a null icon clears the image but leaves the
     * view visible.
     */
    private fun bindIcon(module: TraitEntity) {
        module.icon?.let {
            val drawable = createFontAwesomeDrawable(itemView.context, iconColor, it)
            binding.iconImage.setImageDrawable(drawable)
        } ?: run {
            binding.iconImage.setImageDrawable(null)
        }
        binding.iconImage.setVisible(module.icon?.isBlank() != true)
    }
}
