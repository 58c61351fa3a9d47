/*
 * Binds one category section row by showing the category name as its title, filling the nested
 * article list and setting the title's typeface. Article clicks go to the callback given at
 * construction, and the compact-layout flag is passed through as the article adapter's
 * rounded-corners option.
 */
package com.brilatix.modules.spotlight.adapter

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemSpotlightArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.discover.adapter.DiscoverArticleAdapter

@StabilityInferred(parameters = 0)
internal class CategoriesViewHolder(
    private val binding: ItemSpotlightArticlesSectionBinding,
    private val onArticleClick: (CategoryInfoEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val hasCompactLayout: Boolean
) : BaseViewHolder<CategoryDataEntity>(binding.root) {

    override fun bind(item: CategoryDataEntity) {
        with(item as CategoryDataEntity) {
            binding.title.text = name
            // When contents is null, the adapter set by an earlier bind of this recycled holder
            // is cleared.
            contents?.let {
                // A new adapter is built on every bind, so a recycled holder never keeps the
                // previous category's adapter.
                binding.articlesList.adapter = DiscoverArticleAdapter(
                    onItemClick = { article, view -> onArticleClick(article, view) },
                    fontsProvider = fontsProvider,
                    colorsProvider = colorsProvider,
                    roundedCorners = hasCompactLayout
                ).apply {
                    submitList(it)
                }
            } ?: run { binding.articlesList.adapter = null }

            // Runs on every bind, whether or not contents is null.
            applyFontToViews(fontsProvider.getDuotoneTypeface(), binding.title)
        }
    }
}
