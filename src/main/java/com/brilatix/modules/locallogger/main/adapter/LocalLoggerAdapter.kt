/*
 * Shows a list of strings in a RecyclerView, building each row with LocalLoggerViewHolder and the
 * given colors and fonts providers. A click on a row passes that row's string to onItemClick.
 */
package com.brilatix.modules.locallogger.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemLocalLoggerBinding

class LocalLoggerAdapter(
        private val colorsProvider: ColorsProvider,
        private val fontsProvider: FontsProvider,
        internal val onItemClick: (String) -> Unit
) : BaseAdapter<String>(ACCESS_SDK_DIFF) {
    companion object {
        /**
         * Both checks use plain string equality, so equal strings count as the same item, and an
         * edited string is diffed as a removal plus an insertion.
         */
        private val ACCESS_SDK_DIFF = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        }
    }

    public override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The listener is set again on every bind and reports the item at the holder's current
        // adapter position when clicked.
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so the
            // reported item stays correct after later inserts or removals.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) onItemClick(getItem(current))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
            LocalLoggerViewHolder(
                    binding = ItemLocalLoggerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    fontsProvider = fontsProvider,
                    colorsProvider = colorsProvider
            )
}
