/*
 * Shows build overview entries in a RecyclerView list. The base adapter is given a diff callback
 * that compares entries only by equality. Each new row is inflated here and passed to a
 * BuildOverviewViewHolder together with the shared font and color providers, and the holder
 * applies them when it binds an entry.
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
import com.brilatix.databinding.ItemBuildOverviewBinding

class BuildOverviewAdapter(
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider
) : BaseAdapter<LocalLoggerOverviewEntity>(OVERVIEW_SDK_DIFF) {

    companion object {
        /**
         * Both checks use plain equality, so an entry with any changed field counts as a different
         * item and is removed and reinserted rather than rebound in place; areContentsTheSame is
         * then reached only for equal entries and always returns true.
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
     * The view type is ignored, so every row uses the same layout; attachToParent is false because
     * RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LocalLoggerOverviewEntity> =
        BuildOverviewViewHolder(
            ItemBuildOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider,
            colorsProvider
        )
}
