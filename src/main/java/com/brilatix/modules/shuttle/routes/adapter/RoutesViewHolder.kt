/*
 * Fills one route row from a RouteEntity: the name and description text, and the icon background
 * in the colour passed from the adapter. A service notice is shown only when the status is 1, and
 * its text is read from the localization map under KEY_SHUTTLE_ACTIVE. On every bind, the solid
 * typeface and the provider's colour are applied to the text views.
 */
package com.brilatix.modules.shuttle.routes.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.setTextViewColors
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemRouteBinding
import com.brilatix.entities.shuttle.RouteEntity

class RoutesViewHolder(
    private val binding: ItemRouteBinding,
    private val backgroundColor: Int,
    private val localization: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseViewHolder<RouteEntity>(binding.root) {

    override fun bind(item: RouteEntity) {
        val route = (item as RouteEntity)
        with(binding) {
            title.text = route.name
            description.text = route.description
            routeIconBackground.setBackgroundColor(backgroundColor)
            serviceInfo.setVisible(route.status == 1)
            // This is null when the map is absent or lacks the key, and the text is set even while
            // the view is hidden.
            serviceInfo.text = localization?.get(KEY_SHUTTLE_ACTIVE)
            fontsProvider.getSolidTypeface().also { typeface ->
                applyFontToViews(typeface, title, description, serviceInfo)
            }
            colorsProvider.getColor().also { color ->
                setTextViewColors(color, title, description)
            }
        }
    }

    companion object {
        private const val KEY_SHUTTLE_ACTIVE = "shuttle_screen_shuttle_active"
    }
}
