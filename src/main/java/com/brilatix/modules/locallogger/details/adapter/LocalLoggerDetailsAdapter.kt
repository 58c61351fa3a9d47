/*
 * Shows LocalLoggerDataEntity rows in a RecyclerView, inflating one item binding per row and
 * passing the fonts and colors providers to each view holder. Binding is left to BaseAdapter,
 * after which a click listener reports the tapped row's entity through onItemClick. The diff
 * callback decides which rows are kept, moved or redrawn when a new list is submitted.
 */
package com.brilatix.modules.locallogger.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.brilatix.core.entities.localogger.LocalLoggerDataEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemLocalLoggerDetailsBinding

class LocalLoggerDetailsAdapter(
    private val colorsProvider: ColorsProvider,
    private val fontsProvider: FontsProvider,
    internal val onItemClick: (item: LocalLoggerDataEntity) -> Unit
) : BaseAdapter<LocalLoggerDataEntity>(ACCESS_SDK_DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LocalLoggerDataEntity> {
        return LocalLoggerDetailsViewHolder(
            ItemLocalLoggerDetailsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), fontsProvider, colorsProvider
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<LocalLoggerDataEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.itemView.setOnClickListener {
            // The position is read when the click happens rather than at bind time, so a row
            // shifted by later list updates still reports its current entity; NO_POSITION clicks
            // are ignored.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onItemClick(getItem(currentPosition))
        }
    }

    companion object {
        val ACCESS_SDK_DIFF = object : DiffUtil.ItemCallback<LocalLoggerDataEntity>() {
            override fun areContentsTheSame(
                    oldItem: LocalLoggerDataEntity,
                    newItem: LocalLoggerDataEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: LocalLoggerDataEntity, newItem: LocalLoggerDataEntity): Boolean {
                // Rows are matched by sdkName alone, so two entries sharing a name count as the
                // same row, and a changed field then redraws that row in place.
                return oldItem.sdkName == newItem.sdkName
            }
        }
    }
}
