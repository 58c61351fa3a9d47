/*
 * Binds a CardEntity to an AccessCardView with the solid typeface and picks one of two looks by
 * state. A card that is not GENERATING shows its own state, empty title and powered-by texts, and
 * a background read from the zalmeLiaCardImage preference. A GENERATING card shows the
 * building-access title and a powered-by line ending in the provider name.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import android.content.SharedPreferences
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.views.AccessCardView

class ZalmeLiaCardViewHolder(
    view: AccessCardView,
    private val provider: String,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?,
    private val sharedPreferences: SharedPreferences,
) : BaseViewHolder<CardEntity>(view) {

    override fun bind(item: CardEntity) {
        val cardEntity = item as CardEntity

        (itemView as AccessCardView).setFont(fontsProvider.getSolidTypeface())

        if (cardEntity.state != CardState.GENERATING) {
            (itemView as AccessCardView).setState(cardEntity.state)
            (itemView as AccessCardView).updateTitle("")
            (itemView as AccessCardView).updatePoweredBy("")
            // When the key is missing, the "" default is returned, so setCardBackground receives
            // it.
            val cardImage = sharedPreferences.getString("zalmeLiaCardImage", "")
            if (cardImage != null) {
                (itemView as AccessCardView).setCardBackground(cardImage)
            }
        } else {
            (itemView as AccessCardView).setState(
                CardState.GENERATING
            )
            (itemView as AccessCardView).updateTitle(
                strings?.get("mobile_access_screen_building_access").toString()
            )
            (itemView as AccessCardView).updatePoweredBy(
                buildString {
                    // If strings is null or lacks this key, a null is appended and written as the
                    // text "null".
                    append(strings?.get("mobile_access_screen_powered_by"))
                    // Separates the label from the provider name, as in "<powered by>
                    // ZalmeLia".
                    append(" ")
                    append(provider)
                }
            )
        }
    }
}
