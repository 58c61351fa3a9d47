/*
 * Adapter for the V4 category row layout: it inflates ItemArticlesSectionV4Binding and builds a
 * CategoriesViewHolderV4 for each new row, while binding is inherited from BaseCategoriesAdapter.
 * The class is open, but holder creation is final, so subclasses cannot swap the holder type.
 */
package com.brilatix.modules.home.adapter.content.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemArticlesSectionV4Binding
import com.brilatix.entities.homecontent.CategoryDataEntity
import com.brilatix.entities.homecontent.CategoryInfoEntity

open class CategoriesAdapterV4(
	private val onSeeMoreClick: (CategoryDataEntity) -> Unit,
	private val onArticleClick: (CategoryInfoEntity, Map<View, String>) -> Unit,
	displayMode: Int,
	private val fontsProvider: FontsProvider,
	translations: Map<String, String>?,
	private val colorsProvider: ColorsProvider,
	private val showArticleImages: Boolean,
) : BaseCategoriesAdapter<CategoriesViewHolderV4>(translations) {

	// Kept separately from the base property, which can be reassigned
	private val categoryTranslations: Map<String, String>? = translations

	/**
	 * Translations fixed at construction go in as strings, and showArticleImages goes in as
	 * isHighlighted; reassigning the base translations property does not reach holders.
	 */
	final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return CategoriesViewHolderV4(
			binding = ItemArticlesSectionV4Binding.inflate(LayoutInflater.from(parent.context), parent, false),
			onSeeMoreClick = onSeeMoreClick,
			onArticleClick = onArticleClick,
			fontsProvider = fontsProvider,
			strings = categoryTranslations,
			colorsProvider = colorsProvider,
			isHighlighted = showArticleImages,
		)
	}
}
