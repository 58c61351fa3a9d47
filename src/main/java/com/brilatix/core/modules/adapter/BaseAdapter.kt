/*
 * Diffs list items with the given callback and leaves binding of each row to the holder's bind
 * method.
 */
package com.brilatix.core.modules.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseAdapter<ItemType>(diffCallback: DiffUtil.ItemCallback<ItemType>) :
    ListAdapter<ItemType, BaseViewHolder<ItemType>>(diffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<ItemType>, position: Int) {
        holder.bind(getItem(position))
    }
}
