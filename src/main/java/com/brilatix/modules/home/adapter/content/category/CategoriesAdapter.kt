/*
 * Category adapter for the ItemArticlesSectionBinding row layout. Each new CategoriesViewHolder
 * gets the click callbacks, display mode, font and color providers, translations and image flag
 * given to this adapter. Binding is inherited from BaseCategoriesAdapter, so this class only
 * builds holders.
 */
package com.brilatix.modules.home.adapter.content.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemArticlesSectionBinding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

class CategoriesAdapter(
    private val onSeeMoreClick: (CategoryDataEntity) -> Unit,
    private val onArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
    private val displayMode: Int,
    private val fontsProvider: FontsProvider,
    translations: Map<String, String>?,
    private val colorsProvider: ColorsProvider,
    private val showArticleImages: Boolean,
) : BaseCategoriesAdapter<CategoriesViewHolder>(translations) {

    // Kept separately from the base property, which can be reassigned
    private val categoryTranslations: Map<String, String>? = translations

    /**
     * Holders get the translations captured at construction, so later assignments to the base
     * translations property never reach them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToParent false leaves it to RecyclerView to add the row, while the
        // parent still supplies the root's layout params.
        return CategoriesViewHolder(
            binding = ItemArticlesSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSeeMoreClick = onSeeMoreClick,
            onArticleClick = onArticleClick,
            displayMode = displayMode,
            fontsProvider = fontsProvider,
            translations = categoryTranslations,
            colorsProvider = colorsProvider,
            showArticleImages = showArticleImages,
        )
    }
}
