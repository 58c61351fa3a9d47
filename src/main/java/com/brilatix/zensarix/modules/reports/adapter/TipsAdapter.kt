/*
 * Displays Tip items in a RecyclerView, building TipsViewHolder rows from an inflated
 * ItemTipBinding and forwarding row taps to onTipClick. TIP_DIFF is handed to BaseAdapter so list
 * updates match rows by tip id and redraw them when tips differ by equality.
 */
package com.brilatix.zensarix.modules.reports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.zensarix.databinding.ItemTipBinding
import com.dorralio.livesafesdk.tip.Tip

class TipsAdapter(private val colorsProvider: ColorsProvider,
                  private val fontsProvider: FontsProvider,
                  internal val onTipClick: (Tip) -> Unit) : BaseAdapter<Tip>(TIP_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<Tip>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Position is read at click time rather than captured from binding, so a row that moved
        // reports its current tip; NO_POSITION, such as during removal, skips the callback.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) onTipClick(getItem(currentPosition))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Tip> {
        return TipsViewHolder(
            ItemTipBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            fontsProvider,
            colorsProvider
        )
    }

    companion object {
        private val TIP_DIFF = object : DiffUtil.ItemCallback<Tip>() {
            override fun areItemsTheSame(oldItem: Tip, newItem: Tip)
                    = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Tip, newItem: Tip)
                    = oldItem == newItem
        }
    }
}
