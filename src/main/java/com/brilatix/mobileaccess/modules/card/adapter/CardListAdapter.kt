/*
 * Shows a list of CardEntity rows, each drawn by an AccessCardView in a CardViewHolder, and
 * forwards row clicks to onCardClick. Submitted lists are compared with CARD_DIFF, while
 * updateCardState edits a card of the current list in place and then refreshes every row. Rows in
 * the GENERATING state are disabled, and GECINA rows ignore clicks.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class CardListAdapter(
    private val provider: String,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?,
    internal val onCardClick: (cardNumber: String, cardImage: String) -> Unit,
) : BaseAdapter<CardEntity>(CARD_DIFF) {

    companion object {
        /**
         * Rows match by id, and contents compare the id and the state, so a card whose state changes
         * under the same id is rebound when a new list is submitted.
         */
        private val CARD_DIFF = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                oldItem.id == newItem.id && oldItem.state == newItem.state
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<CardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position) as CardEntity

        // Views are recycled, so the else branch is needed to re-enable a view that was disabled
        // for an earlier GENERATING card.
        if (item.state == CardState.GENERATING) {
            holder.itemView.isEnabled = false
        } else {
            holder.itemView.isEnabled = true
        }

        // Each bind replaces the listener with one for this row's item, and the callback receives
        // the card's id first and its cardNumber second.
        holder.itemView.setOnClickListener {
            // Gecina cards do not trigger the click action
            if (item.state == CardState.GECINA) {
                // Do nothing
            } else {
                onCardClick(item.id, item.cardNumber)
            }
        }
    }

    fun updateCardState(cardId: String, cardState: CardState) {

        val cardToEdit = currentList.find { card ->
            card.id == cardId
        }

        // If no card has this id, the null state is not GECINA, so the check passes, apply does
        // nothing and all rows are still refreshed.
        if (cardToEdit?.state != CardState.GECINA) {
            cardToEdit?.apply {
                state = cardState
            }
        }

        // The entity is changed in place rather than through a new list, so every row is rebound
        // here.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<CardEntity> =
        CardViewHolder(
            AccessCardView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
            },
            provider,
            fontsProvider,
            strings
        )
}
