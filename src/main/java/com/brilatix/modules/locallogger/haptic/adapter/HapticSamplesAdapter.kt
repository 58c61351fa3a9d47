/*
 * Feeds HapticFeedbackEffects entries into a RecyclerView list. onCreateViewHolder inflates a row
 * binding, the base adapter's binding fills the row text, and this class's onBindViewHolder then
 * adds a click listener that hands the row's entry to onItemClick. The diff callback compares
 * entries by enum identity.
 */
package com.brilatix.modules.locallogger.haptic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.databinding.ItemHapticFeedbackSampleBinding

class HapticSamplesAdapter(internal val onItemClick: (HapticFeedbackEffects) -> Unit) :
    BaseAdapter<HapticFeedbackEffects>(HAPTICS_DIFF) {

    companion object {
        private val HAPTICS_DIFF = object : DiffUtil.ItemCallback<HapticFeedbackEffects>() {
            override fun areItemsTheSame(
                oldItem: HapticFeedbackEffects,
                newItem: HapticFeedbackEffects
            ): Boolean {
                // Enum constants are singletons, so equality is identity; resubmitting a list with
                // the same entries yields no row changes.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HapticFeedbackEffects,
                newItem: HapticFeedbackEffects
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HapticFeedbackEffects>, position: Int) {
        // The base call is made first so that the row's text is filled before the click listener
        // is attached.
        super.onBindViewHolder(holder, position)
        (holder as HapticListViewHolder).itemView.setOnClickListener {
            onItemClick(getItem(position) as HapticFeedbackEffects)
        }
    }

    /**
     * Passing false for attachToParent leaves attaching the row to the RecyclerView itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HapticListViewHolder =
        HapticListViewHolder(
            ItemHapticFeedbackSampleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
