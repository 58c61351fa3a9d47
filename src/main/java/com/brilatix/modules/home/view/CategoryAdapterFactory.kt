/*
 * Builds the categories adapter that matches the home view holder's variant. Both branches receive
 * the holder's two category click callbacks, the primary colour, fonts, localized strings, colours
 * and UI-refresh flag.
 */
package com.brilatix.modules.home.view

import com.brilatix.modules.home.adapter.content.category.CategoriesAdapter
import com.brilatix.modules.home.adapter.content.category.CategoriesAdapterV4

class CategoryAdapterFactory(private val holder: HomeFragmentViewHolder) : () -> Any {
    /**
     * The declared result is Any, so callers must cast it to the adapter type they expect.
     */
    override fun invoke(): Any {
        return with(holder) {
            val injectionsProvider = injectionsProvider
            // The V4 holder subtype gets CategoriesAdapterV4, and every other holder gets
            // CategoriesAdapter. The argument lists are identical, so any change to one branch has
            // to be mirrored in the other.
            if (this is HomeFragmentViewHolder.FragmentHomeViewHolderV4) {
                CategoriesAdapterV4(
                        onCategoryDataClick,
                        onCategoryInfoClick,
                        injectionsProvider.getPrimaryColorValue(),
                        injectionsProvider.getFontsService(),
                        injectionsProvider.localizedStrings,
                        injectionsProvider.getColorsService(),
                        isUiRefreshEnabled()
                )
            } else {
                CategoriesAdapter(
                        onCategoryDataClick,
                        onCategoryInfoClick,
                        injectionsProvider.getPrimaryColorValue(),
                        injectionsProvider.getFontsService(),
                        injectionsProvider.localizedStrings,
                        injectionsProvider.getColorsService(),
                        isUiRefreshEnabled()
                )
            }
        }
    }
}
