/*
 * Lists community categories and highlights one as selected. A caller sets selectedCategoryId.
 * When onBindViewHolder binds the item with that uuid, the id moves into selectedUuid and
 * selectedPosition and the pending id is cleared. From then on, only rows whose uuid equals
 * selectedUuid are drawn as selected, with the count text coloured to match. Taps are only
 * forwarded to onCategoryClick, and nothing here changes the selection on tap.
 */
package com.brilatix.modules.weltelin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityCategoryBinding
import com.brilatix.entities.weltelin.WelteLinCategoryEntity

class CommunityCategoryAdapter(
    private val onCategoryClick: (item: WelteLinCategoryEntity) -> Unit,
    private val selectedBackgroundColor: Int,
    private val fontsProvider: FontsProvider
) : BaseAdapter<WelteLinCategoryEntity>(CATEGORY_DIFF) {
    /**
     * Position of the selected row, recorded once any pending selection by id has been resolved.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Uuid of the resolved selection. It stays null until a pending id has matched a bound item.
     */
    private var selectedUuid: String? = null
    /**
     * Pending selection set from outside. Setting it rebinds nothing, so rows already on screen
     * keep their look until they are bound again.
     */
    var selectedCategoryId: String? = null

    override fun onBindViewHolder(holder: BaseViewHolder<WelteLinCategoryEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val viewHolder = holder as CommunityCategoryViewHolder
        val currentItem = getItem(position) as WelteLinCategoryEntity

        // Resolve a pending selection by category id once its item is bound
        selectedCategoryId?.let { selectedId ->
            if (currentItem.uuid == selectedId) {
                selectedPosition = position
                selectedUuid = selectedId
                selectedCategoryId = null
            }
        }

        // While an id is still pending, a row counts as selected only if its item matches it; once
        // resolved, the resolved id alone decides.
        viewHolder.itemView.isSelected = (selectedUuid != null && selectedUuid == currentItem.uuid && (selectedCategoryId == null || selectedCategoryId == currentItem.uuid))
        if (viewHolder.itemView.isSelected) {
            viewHolder.binding.countText.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, CommunityCategoryViewHolder.textColorSelected))
        } else {
            viewHolder.binding.countText.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, CommunityCategoryViewHolder.textColorInactive))
        }

        // The listener captures the item bound at this point, so a tap reports that item.
        viewHolder.itemView.setOnClickListener {
            onCategoryClick(currentItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WelteLinCategoryEntity> {
        val binding = ItemCommunityCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CommunityCategoryViewHolder(binding, selectedBackgroundColor, fontsProvider)
    }

    /**
     * The stable id is the uuid's hash widened to Long. Every item with a null uuid gets 0.
     */
    override fun getItemId(position: Int): Long {
        val currentItem = currentList[position] as WelteLinCategoryEntity
        return currentItem.uuid?.hashCode()?.toLong() ?: 0L
    }

    companion object {
        val CATEGORY_DIFF =
            object : DiffUtil.ItemCallback<WelteLinCategoryEntity>() {
                // Rows are the same item when their uuids match. Contents are compared with the
                // entity's equals.
                override fun areItemsTheSame(oldItem: WelteLinCategoryEntity, newItem: WelteLinCategoryEntity): Boolean {
                    return oldItem.uuid == newItem.uuid
                }

                override fun areContentsTheSame(oldItem: WelteLinCategoryEntity, newItem: WelteLinCategoryEntity): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
