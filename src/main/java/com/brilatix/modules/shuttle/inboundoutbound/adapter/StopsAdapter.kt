/*
 * Renders a list of StopEntity items as a vertical sequence of stops joined by connector lines. It
 * creates one StopsViewHolder per row and passes it the translations, font provider and colour
 * provider. Rows keep their identity by id and are compared for content by full equality. Tapping
 * a row passes that row's stop to the optional click callback.
 */
package com.brilatix.modules.shuttle.inboundoutbound.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.setVisible
import com.brilatix.databinding.ItemStopBinding
import com.brilatix.entities.shuttle.StopEntity

class StopsAdapter(
    private val onStopClick: ((StopEntity) -> Unit)?,
    private val onActionClick: (() -> Unit)?,
    private val translations: Map<String, String>?,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
) : BaseAdapter<StopEntity>(STOPS_DIFF) {

    companion object {
        val STOPS_DIFF = object : DiffUtil.ItemCallback<StopEntity>() {
            override fun areItemsTheSame(oldItem: StopEntity, newItem: StopEntity): Boolean = oldItem.id == newItem.id

            // Equality covers the whole entity, so a stop that keeps its id but changes in any
            // field compared by its equals is rebound.
            override fun areContentsTheSame(oldItem: StopEntity, newItem: StopEntity): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StopEntity> =
        StopsViewHolder(
            binding = ItemStopBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            translations = translations,
            fontsProvider = fontsProvider,
            colorsProvider = colorsProvider
        )

    /**
     * The base binding runs first. The click handler and connector lines are then set here because
     * they depend on the row's position and the adapter state, not on the item alone.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<StopEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position) as StopEntity
        val stopsHolder = holder as StopsViewHolder

        stopsHolder.itemView.setOnClickListener { onStopClick?.invoke(item) }

        // Connector lines are hidden above the first stop and below the last one
        val isFirst = position == 0
        stopsHolder.binding.topLine.setVisible(!isFirst)

        // For example, with 3 stops, row 2 hides its bottom line. With a single stop, row 0 hides
        // both lines.
        val isLast = position == itemCount - 1
        stopsHolder.binding.bottomLine.setVisible(!isLast)
    }
}
