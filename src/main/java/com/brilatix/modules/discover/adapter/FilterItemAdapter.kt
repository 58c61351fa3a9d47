/*
 * Shows a list of category filters. Each row is a FilterItemViewHolder built with the click
 * callback, font provider and optional string map given to this adapter, and CATEGORY_DIFF tells
 * the base adapter how to compare list updates. Unlike in the article adapter, clicks are wired
 * inside the view holder rather than here.
 */
package com.brilatix.modules.discover.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemDiscoverFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FilterItemAdapter(
    private val onCategoryClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?
) : BaseAdapter<CategoryDataEntity>(CATEGORY_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryDataEntity> {
        // The binding is inflated without attaching it to the parent, because RecyclerView adds
        // the row itself.
        val binding =
            ItemDiscoverFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FilterItemViewHolder(binding, onCategoryClick, fontsProvider, strings)
    }

    companion object {
        val CATEGORY_DIFF = object : DiffUtil.ItemCallback<CategoryDataEntity>() {

            override fun areItemsTheSame(
                oldItem: CategoryDataEntity,
                newItem: CategoryDataEntity
            ): Boolean {
                // Categories are matched by name, so two entries with the same name are treated as
                // the same row.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: CategoryDataEntity,
                newItem: CategoryDataEntity
            ): Boolean {
                // Uses equals, so any differing field makes the matched row rebind.
                return oldItem == newItem
            }
        }
    }
}
