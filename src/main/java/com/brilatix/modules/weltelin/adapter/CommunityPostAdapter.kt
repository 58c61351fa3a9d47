/*
 * Shows community posts through CommunityPostViewHolder, which does all the drawing, while this
 * adapter only attaches the tap handler. A tap passes the post at the row's current position and
 * the row's image view to onPostClick. POST_DIFF treats posts with equal uuid as the same item and
 * redraws them only when the body, sender uuid or category uuid differs.
 */
package com.brilatix.modules.weltelin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.ColorsProvider
import com.brilatix.core.services.FontsProvider
import com.brilatix.databinding.ItemCommunityPostBinding
import com.brilatix.entities.weltelin.WelteLinPostEntity

class CommunityPostAdapter(
    val onPostClick: (item: WelteLinPostEntity, view: View) -> Unit,
    private val fontsProvider: FontsProvider,
    private val colorsProvider: ColorsProvider,
    private val showSenderInfo: Boolean,
) : BaseAdapter<WelteLinPostEntity>(POST_DIFF) {

    override fun onBindViewHolder(holder: BaseViewHolder<WelteLinPostEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        // The image view is passed along, presumably as the shared element, so it must keep the
        // per-post transitionName set in the view holder. The row's position is read at the tap: a
        // post added above moves the row without binding it again.
        holder.itemView.setOnClickListener {
            // A tap that lands while the row is being removed or before layout gives NO_POSITION,
            // and the tap is then dropped.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onPostClick(getItem(it) as WelteLinPostEntity, (holder as CommunityPostViewHolder).binding.image) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<WelteLinPostEntity> {
        val binding = ItemCommunityPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // showSenderInfo is fixed for the whole adapter, so every row gets the same layout choice.
        return CommunityPostViewHolder(binding, fontsProvider, colorsProvider, showSenderInfo)
    }

    companion object {
        val POST_DIFF =
            object : DiffUtil.ItemCallback<WelteLinPostEntity>() {
                override fun areItemsTheSame(oldItem: WelteLinPostEntity, newItem: WelteLinPostEntity): Boolean {
                    return oldItem.uuid == newItem.uuid
                }

                // Subject, createdAt and the sender's avatarUrl are not compared, so a change
                // limited to those fields does not rebind the row.
                override fun areContentsTheSame(oldItem: WelteLinPostEntity, newItem: WelteLinPostEntity): Boolean {
                    return oldItem.body == newItem.body
                            && oldItem.senderInfo?.uuid == newItem.senderInfo?.uuid
                            && oldItem.category?.uuid == newItem.category?.uuid
                }
            }
    }
}
