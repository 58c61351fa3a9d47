/*
 * Shows the spotlight categories in a RecyclerView, with each CategoryDataEntity rendered by a
 * CategoriesViewHolder and list changes diffed through CategoriesDiff in BaseAdapter. The click
 * callback, font and color providers and the compact flag are fixed at construction and passed
 * unchanged to every holder it creates.
 */
package com.brilatix.modules.spotlight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemSpotlightArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity
import com.brilatix.modules.home.adapter.content.category.CategoriesDiff

@StabilityInferred(parameters = 0)
internal class SpotlightCategoriesAdapter(
    private val onArticleClick: (CategoryInfoEntity, View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val hasCompactLayout: Boolean
) : BaseAdapter<CategoryDataEntity>(CategoriesDiff()) {

    /**
     * viewType is ignored, so every row uses the same holder. The item is inflated with
     * attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryDataEntity> =
        CategoriesViewHolder(
            binding = ItemSpotlightArticlesSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onArticleClick = onArticleClick,
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            hasCompactLayout = hasCompactLayout
        )
}
