/*
 * Shows menu items in a RecyclerView list, building each row from the shared font, color and
 * vendor settings. Only rows with description text respond to clicks. Items come in through the
 * base adapter's list, which is diffed with the callback below and matches rows by id.
 */
package com.brilatix.ixletra.modules.menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.ixletra.databinding.ItemMenuItemBinding
import com.brilatix.ixletra.entities.menuitem.MenuItemEntity
import com.brilatix.ixletra.entities.vendor.VendorEntity

open class MenuItemAdapter(
    internal val onItemClick: (menuItem: MenuItemEntity) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val vendor: VendorEntity?
) : BaseAdapter<MenuItemEntity>(MENU_ITEM_DIFF) {
    override fun onBindViewHolder(holder: BaseViewHolder<MenuItemEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val menuItem = getItem(position) as MenuItemEntity
        // A row whose two descriptions are both null, empty or whitespace gets no click handler.
        // For example, description1 = " " with description2 = null leaves the row unclickable.
        if (menuItem.displayInfo?.description1.isNullOrBlank() &&
            menuItem.displayInfo?.description2.isNullOrBlank()
        ) {
            // Views are recycled, so the listener must be cleared here. Otherwise the row would
            // keep the handler from an earlier item that had a description.
            holder.itemView.setOnClickListener(null)
            return
        }
        holder.itemView.setOnClickListener { onItemClick(menuItem) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MenuItemEntity> {
        val inflater = LayoutInflater.from(parent.context)
        // Every new holder gets the same providers and the same vendor, which may be null.
        return MenuItemViewHolder(
            binding = ItemMenuItemBinding.inflate(inflater, parent, false),
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider,
            vendor = vendor
        )
    }

    companion object {
        private val MENU_ITEM_DIFF = object : DiffUtil.ItemCallback<MenuItemEntity>() {
            override fun areItemsTheSame(
                oldItem: MenuItemEntity,
                newItem: MenuItemEntity
            ): Boolean {
                // Items with equal ids count as the same row, so an edited item is updated in
                // place rather than removed and reinserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MenuItemEntity,
                newItem: MenuItemEntity
            ): Boolean {
                // The whole item is compared, so a change in any shown field rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
