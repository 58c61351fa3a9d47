/*
 * Supplies a list adapter for schedule entries, with rows diffed by STOP_TIME_DIFF and each row
 * built as a StopTimeViewHolder that shares the adapter's FontsProvider.
 */
package com.brilatix.modules.shuttle.stop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemStopTimeBinding
import com.brilatix.entities.shuttle.CustomScheduleEntity

class StopTimeAdapter(
    private val fontsProvider: FontsProvider,
) : BaseAdapter<CustomScheduleEntity>(diffCallback = STOP_TIME_DIFF) {

    companion object {

        private val STOP_TIME_DIFF = object : DiffUtil.ItemCallback<CustomScheduleEntity>() {

            // Entries with equal time strings count as the same row, so two entries sharing a time
            // are treated as one item whose contents changed, not as separate items.
            override fun areItemsTheSame(oldItem: CustomScheduleEntity, newItem: CustomScheduleEntity): Boolean = oldItem.time == newItem.time

            override fun areContentsTheSame(oldItem: CustomScheduleEntity, newItem: CustomScheduleEntity): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopTimeViewHolder = StopTimeViewHolder(
        ItemStopTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        fontsProvider
    )
}
