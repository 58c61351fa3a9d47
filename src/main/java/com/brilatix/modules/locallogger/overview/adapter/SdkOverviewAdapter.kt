/*
 * Shows SDK overview entries in a RecyclerView list, built the same way as the build overview list
 * but with a row layout that has three fields. The base adapter gets an equality-based diff
 * callback, and each new row gets its own binding and the shared font and color providers.
 */
package com.brilatix.modules.locallogger.overview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brilatix.core.entities.localogger.LocalLoggerOverviewEntity
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemSdkOverviewBinding

class SdkOverviewAdapter(
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<LocalLoggerOverviewEntity>(OVERVIEW_SDK_DIFF) {

    companion object {
        /**
         * Equality in both checks means an entry whose name, origin or version changes counts as a
         * new item rather than an updated one, so its row is replaced instead of rebound.
         */
        val OVERVIEW_SDK_DIFF = object : DiffUtil.ItemCallback<LocalLoggerOverviewEntity>() {
            override fun areItemsTheSame(
                oldItem: LocalLoggerOverviewEntity,
                newItem: LocalLoggerOverviewEntity
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: LocalLoggerOverviewEntity,
                newItem: LocalLoggerOverviewEntity
            ) = oldItem == newItem
        }
    }

    /**
     * The same layout is used for every view type; the parent supplies the inflater context and
     * layout params, and RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LocalLoggerOverviewEntity> =
        SdkOverviewViewHolder(
            ItemSdkOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider,
            colorsProvider
        )

    /**
     * This override only calls the base implementation, so binding behaves exactly as it does in
     * BaseAdapter.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<LocalLoggerOverviewEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
