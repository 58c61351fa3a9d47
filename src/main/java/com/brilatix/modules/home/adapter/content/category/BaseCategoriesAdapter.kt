/*
 * Base adapter for category sections: it diffs items with CategoriesDiff and hands each item and
 * its position to the holder's bind.
 */
package com.brilatix.modules.home.adapter.content.category

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.entities.homecontent.CategoryDataEntity

abstract class BaseCategoriesAdapter<VH: BaseCategoriesViewHolder>(var translations: Map<String, String>?):
	ListAdapter<CategoryDataEntity, RecyclerView.ViewHolder>(CategoriesDiff()) {

	/**
	 * Final, so subclasses only create holders; the cast throws ClassCastException if a subclass
	 * creates a holder that is not a BaseCategoriesViewHolder.
	 */
	final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		(holder as BaseCategoriesViewHolder).bind(
			entity = getItem(position),
			position = position,
		)
	}
}
