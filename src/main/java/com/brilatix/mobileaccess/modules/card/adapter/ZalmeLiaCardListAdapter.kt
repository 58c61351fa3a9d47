/*
 * Builds the ZalmeLia card list, where each row is a full-width AccessCardView bound by
 * ZalmeLiaCardViewHolder. The holder also receives the fonts, localised strings and shared
 * preferences given to this adapter. Rows are disabled after every bind, whatever the card's
 * state.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.content.SharedPreferences
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.modules.adapter.BaseAdapter
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.mobileaccess.views.AccessCardView

/**
 * List of ZalmeLia cards, where every row is shown read-only.
 */
class ZalmeLiaCardListAdapter(
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?,
    private val sharedPreferences: SharedPreferences,
    private val onCardClick: (cardNumber: String, cardImage: String) -> Unit,
) : BaseAdapter<CardEntity>(CARD_DIFF) {

    companion object {
        /**
         * As in the other card list, identity and content both compare id alone, so a card whose
         * fields change under the same id is not rebound by the diff.
         */
        private val CARD_DIFF = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean =
                (oldItem.id == newItem.id)
        }
    }

    /**
     * This fixed name is passed to every view holder, where it ends the powered-by line of
     * generating cards.
     */
    private val provider = "ZalmeLia"

    override fun onBindViewHolder(holder: BaseViewHolder<CardEntity>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position) as CardEntity

        holder.itemView.isEnabled = false
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<CardEntity> =
        ZalmeLiaCardViewHolder(
            AccessCardView(parent.context).apply {
                // The width fills the parent and the height follows the card view's own content.
                layoutParams = ViewGroup.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                )
            },
            provider,
            fontsProvider,
            strings,
            sharedPreferences
        )
}
