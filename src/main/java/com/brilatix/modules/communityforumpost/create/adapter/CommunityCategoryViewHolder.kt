/*
 * View holder for one category chip in the create-post category list. bind gives the title a
 * state-dependent rounded background, applies the solid typeface and shows the category name. The
 * adapter sets the selected state and text colour, using the colour resources in the companion.
 */
package com.brilatix.modules.communityforumpost.create.adapter

import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.core.utils.extensions.createRoundedDrawable
import com.brilatix.databinding.ItemCommunityCreatePostCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryViewHolder(
    val binding: ItemCommunityCreatePostCategoryBinding,
    @ColorRes private val selectedBackgroundColor: Int,
    private val fontsProvider: FontsProvider,
) : BaseViewHolder<WelteLinCategoryEntity>(binding.root) {

    override fun bind(item: WelteLinCategoryEntity) {
        with(binding) {
            // A new drawable is built on each bind. The title is a child of itemView, and when
            // itemView is a ViewGroup it passes on the selected flag the adapter sets, which
            // switches the background.
            categoryTitle.background = getDrawable()

            applyFontToViews(fontsProvider.getSolidTypeface(), categoryTitle)
            categoryTitle.text = item.name
        }
    }

    /**
     * The unselected state is rounded white and the selected state uses selectedBackgroundColor.
     * Both are drawn at full alpha, 255.
     */
    private fun getDrawable() = StateListDrawable().apply {
        val selectedState = intArrayOf(android.R.attr.state_selected)
        // A negated attribute matches only when the state is absent, so the two entries never
        // match together and their order does not matter.
        val unselectedState = intArrayOf(-android.R.attr.state_selected)

        addState(
            unselectedState,
            createRoundedDrawable(
                itemView.context,
                R.dimen.default_corners_radius,
                ContextCompat.getColor(itemView.context, R.color.white),
                255
            )
        )

        addState(
            selectedState,
            createRoundedDrawable(
                itemView.context,
                R.dimen.default_corners_radius,
                selectedBackgroundColor,
                255
            )
        )
    }

    /**
     * These are resource ids, not colours. The adapter resolves them with ContextCompat.getColor
     * when it binds a row.
     */
    companion object {
        @ColorRes
        val selectedTextColor = R.color.white

        @ColorRes
        val unselectedTextColor = R.color.bottom_nav_menu_inactive
    }
}
