/*
 * Shows TipType entries in a RecyclerView, inflating one item layout per holder and passing the
 * TipType of a tapped row to the callback given at construction. List updates are diffed with
 * TYPES_DIFF. The colour and font providers are handed to each TipTypeHolder, which does the
 * drawing.
 */
package com.brilatix.zensarix.modules.reportincident.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.zensarix.databinding.ItemTipTypeBinding
import com.dorralio.livesafesdk.tip.TipType

class TipTypeAdapter : BaseAdapter<TipType> {
    constructor(colorsProvider: ColorsProvider, fontsProvider: FontsProvider, onItemClick: (TipType) -> Unit) : super(TYPES_DIFF) {
        this.colorsProvider = colorsProvider
        this.fontsProvider = fontsProvider
        this.onItemClick = onItemClick
    }

    private val colorsProvider: ColorsProvider
    private val fontsProvider: FontsProvider
    internal val onItemClick: (TipType) -> Unit

    companion object {
        val TYPES_DIFF =
            object : DiffUtil.ItemCallback<TipType>() {
                override fun areItemsTheSame(
                    oldItem: TipType,
                    newItem: TipType
                ) = oldItem.value == newItem.value

                override fun areContentsTheSame(
                    oldItem: TipType,
                    newItem: TipType
                ) = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TipType> {
        val binding = ItemTipTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipTypeHolder(binding, fontsProvider, colorsProvider)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TipType>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read when the click happens, not captured at bind time, because later
        // list changes can move this holder. During a removal or before layout it is NO_POSITION,
        // and the click is ignored.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick(getItem(currentPosition))
            }
        }
    }
}
