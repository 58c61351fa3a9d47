/*
 * Item callback for ListAdapter diffing: rows are matched by uuid, then compared with equals to
 * decide whether a matched row is rebound.
 */
package com.brilatix.modules.home.adapter.content.category

import androidx.recyclerview.widget.DiffUtil
import com.brilatix.entities.homecontent.CategoryDataEntity

class CategoriesDiff : DiffUtil.ItemCallback<CategoryDataEntity>() {

        override fun areItemsTheSame(
                oldItem: CategoryDataEntity,
                newItem: CategoryDataEntity,
        ): Boolean {
                // A matching uuid keeps the row's identity, so changes update or move it instead
                // of removing and reinserting it.
                return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
                oldItem: CategoryDataEntity,
                newItem: CategoryDataEntity,
        ): Boolean {
                // Uses CategoryDataEntity's equals; any difference it reports rebinds the row.
                return oldItem == newItem
        }
}
