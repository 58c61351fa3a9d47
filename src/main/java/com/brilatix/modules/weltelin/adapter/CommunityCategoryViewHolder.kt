/*
 * Draws one category chip: a rounded background that switches between white and the given color by
 * the view's selected state, plus the category name in the solid font. The adapter decides the
 * selected state and the text color, using the color resources kept in the companion object.
 */
package com.brilatix.modules.weltelin.adapter

import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFont
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.databinding.ItemCommunityCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryViewHolder(
    val binding: ItemCommunityCategoryBinding,
    private val backgroundColor: Int,
    private val fontsProvider: FontsProvider
) : BaseViewHolder<WelteLinCategoryEntity>(binding.root) {

    override fun bind(item: WelteLinCategoryEntity) {
        val category = item as WelteLinCategoryEntity
        // A selector is built on every bind, so the latest background color applies after
        // recycling.
        val selector = StateListDrawable()

        val unselectedDrawable = createRoundedDrawable(itemView.context, R.dimen.default_corners_radius, ContextCompat.getColor(itemView.context, R.color.white), 255)
        val selectedDrawable = createRoundedDrawable(itemView.context, R.dimen.default_corners_radius, backgroundColor, 255)

        // Entries are matched in order: the first applies when the view is not selected, the
        // second when it is.
        selector.addState(intArrayOf(-android.R.attr.state_selected), unselectedDrawable)
        selector.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)

        binding.countText.background = selector
        binding.countText.text = category.name

        // If no solid typeface is available, the current font is kept.
        fontsProvider.getSolidTypeface()?.let {
            binding.countText.applyFont(it)
        }
    }

    companion object {
        /**
         * Read by the adapter, which picks one of the two when it binds a row.
         */
        @ColorRes
        val textColorSelected = R.color.white

        @ColorRes
        val textColorInactive = R.color.bottom_nav_menu_inactive
    }
}
