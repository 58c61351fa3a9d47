/*
 * Abstract row holder over a ConstraintLayout root; subclasses fill the row in bind, which
 * BaseCategoriesAdapter calls with the item and its adapter position.
 */
package com.brilatix.modules.home.adapter.content.category

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.entities.homecontent.CategoryDataEntity

abstract class BaseCategoriesViewHolder(layout: ConstraintLayout)
	: RecyclerView.ViewHolder(layout) {

	abstract fun bind(entity: CategoryDataEntity, position: Int)

	companion object
}
