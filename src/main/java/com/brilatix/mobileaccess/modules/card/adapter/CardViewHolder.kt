/*
 * Binds one card entity to an AccessCardView row, setting its font, title, powered-by line and
 * state. The text shown depends on the provider name handed in by the adapter, which is compared
 * against the OPENPATH and STID implementation values and the fixed name Dallanex; any other
 * provider takes the HID Origo branch. Cards in the GECINA state also get French operator and
 * building-access labels from string resources.
 */
package com.brilatix.mobileaccess.modules.card.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.macmanager.entities.CardEntity
import com.brilatix.macmanager.entities.CardState
import com.brilatix.mobileaccess.R
import com.brilatix.mobileaccess.views.AccessCardView

class CardViewHolder(
    view: AccessCardView,
    private val provider: String,
    private val fontsProvider: FontsProvider,
    private val strings: Map<String, String>?,
) : BaseViewHolder<CardEntity>(view) {

    override fun bind(item: CardEntity) {
        val cardEntity = item as CardEntity
        (itemView as AccessCardView).setFont(fontsProvider.getSolidTypeface())
        (itemView as AccessCardView).setLocalisedTitle(strings?.get("mobile_access_screen_building_access"))

        // The card number is shown either as the title or after the provider name, depending on
        // the branch below.
        val encodedCredentialSerialId: String? = cardEntity.cardNumber

        // For example, an Openpath card in GENERATING shows the building-access label as its
        // title, while a ready one shows its card number.
        if (provider == MacImplementation.OPENPATH.implementation) {
            (itemView as AccessCardView).updateTitle(
                if (cardEntity.state == CardState.GENERATING) {
                    // If the strings map or the key is missing, toString() on the null value gives
                    // the text "null"; in the templates below a missing label likewise prints as
                    // "null".
                    strings?.get("mobile_access_screen_building_access").toString()
                } else {
                    encodedCredentialSerialId
                }
            )
            (itemView as AccessCardView).updatePoweredBy(
                "${strings?.get("mobile_access_screen_powered_by")} Openpath"
            )
        } else if (provider == MacImplementation.STID.implementation) {
            (itemView as AccessCardView).updatePoweredBy(
                "${strings?.get("mobile_access_screen_powered_by")} STid $encodedCredentialSerialId"
            )
        } else if (provider == "Dallanex") {
            (itemView as AccessCardView).updateTitle(encodedCredentialSerialId)
            (itemView as AccessCardView).updatePoweredBy(
                "${strings?.get("mobile_access_screen_powered_by")} Dallanex"
            )
        } else {
            (itemView as AccessCardView).updatePoweredBy(
                "${strings?.get("mobile_access_screen_powered_by")} HID Origo $encodedCredentialSerialId"
            )
        }
        (itemView as AccessCardView).setState(cardEntity.state)

        if (cardEntity.state == CardState.GECINA) {
            (itemView as AccessCardView).setGecinaCardInfo(
                "${itemView.context.getString(R.string.operated_by_fr)} STid",
                itemView.context.getString(R.string.building_access_fr),
            )
        }
    }
}
