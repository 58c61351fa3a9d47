/*
 * Shows category filters as a list of checkable titles, each checked and styled by whether its
 * uuid appears in selectedCategories. onCreateViewHolder builds FiltersViewHolder rows, binding
 * reads the current list, and CATEGORY_DIFF compares rows by uuid and by equality. A tap calls the
 * supplied callback and then rebinds that row, so any change the callback makes to
 * selectedCategories shows at once.
 */
package com.brilatix.modules.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemFilterBinding
import com.brilatix.entities.homecontent.CategoryDataEntity

class FiltersAdapter(
    private val onCategoryClick: (CategoryDataEntity) -> Unit,
    private val fontsProvider: FontsProvider
) : BaseAdapter<CategoryDataEntity>(CATEGORY_DIFF) {

    /**
     * Matched by uuid rather than equality, so an entry stays selected after its other fields
     * change; the adapter only reads this set.
     */
    val selectedCategories = mutableSetOf<CategoryDataEntity>()

    override fun getItemId(position: Int): Long {
        val categoryItem = currentList[position] as CategoryDataEntity
        return categoryItem.uuid.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CategoryDataEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The cast holds because onCreateViewHolder always creates a FiltersViewHolder.
        val filtersViewHolder = holder as FiltersViewHolder
        val item = getItem(position) as CategoryDataEntity
        val isSelected = selectedCategories.any { it.uuid == item.uuid }

        with(filtersViewHolder.binding) {
            title.isChecked = isSelected
            filtersViewHolder.applyTypeface(title, isSelected)
        }

        holder.itemView.setOnClickListener {
            // Position is read at click time because the bound position can be stale; NO_POSITION
            // means the row is being removed or not laid out, so the tap is ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { getItem(it) as? CategoryDataEntity }?.let {
                onCategoryClick(item)
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CategoryDataEntity> {
        return FiltersViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            fontsProvider
        )
    }

    companion object {
        private val CATEGORY_DIFF: DiffUtil.ItemCallback<CategoryDataEntity> =
            object : DiffUtil.ItemCallback<CategoryDataEntity>() {
                override fun areItemsTheSame(
                    oldItem: CategoryDataEntity,
                    newItem: CategoryDataEntity
                ): Boolean {
                    // Same uuid means the same row, so an edited category updates in place rather
                    // than being removed and reinserted.
                    return oldItem.uuid == newItem.uuid
                }

                override fun areContentsTheSame(
                    oldItem: CategoryDataEntity,
                    newItem: CategoryDataEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
