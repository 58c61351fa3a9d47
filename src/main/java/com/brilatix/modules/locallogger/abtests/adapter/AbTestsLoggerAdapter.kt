/*
 * Displays string-key and LDValue pairs in a RecyclerView and passes the key of a tapped row to
 * onVariationClick. Each row is a HapticListViewHolder over the variation item binding, and after
 * the base bind a click listener is attached that looks up the item when the tap happens.
 */
package com.brilatix.modules.locallogger.abtests.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemAbTestsVariationBinding
import com.launchdarkly.sdk.LDValue

class AbTestsLoggerAdapter(
    internal val onVariationClick: (String) -> Unit
) : BaseAdapter<Pair<String, LDValue>>(hapticsDiffCallback) {

    override fun onBindViewHolder(holder: BaseViewHolder<Pair<String, LDValue>>, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as HapticListViewHolder).itemView.setOnClickListener {
            // The position is read at tap time, not bind time, so a row that moved still reports
            // its current item; NO_POSITION taps are dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onVariationClick(getItem(currentPosition).first)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Pair<String, LDValue>> {
        val inflater = LayoutInflater.from(parent.context)
        return HapticListViewHolder(ItemAbTestsVariationBinding.inflate(inflater, parent, false))
    }

    companion object {
        private val hapticsDiffCallback = object : DiffUtil.ItemCallback<Pair<String, LDValue>>() {
            // Identity is full pair equality, so a pair whose value changed counts as a different
            // item, and areContentsTheSame is only reached for equal pairs.
            override fun areItemsTheSame(oldItem: Pair<String, LDValue>, newItem: Pair<String, LDValue>): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Pair<String, LDValue>, newItem: Pair<String, LDValue>): Boolean = oldItem == newItem
        }
    }
}
