/*
 * Subclasses fill this row holder by binding one item to itemView.
 */
package com.brilatix.core.modules.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<ItemType>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ItemType)
}
