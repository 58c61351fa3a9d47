/*
 * Fills a card payment row by picking the brand icon, showing the last four digits and applying
 * the solid typeface.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.miniappsdk.R
import com.brilatix.miniappsdk.databinding.ItemPaymentMethodCardBinding
import com.brilatix.miniappsdk.entities.PaymentEntity

class CardPaymentMethodViewHolder(
    private val binding: ItemPaymentMethodCardBinding,
    private val fontsProvider: FontsProvider
) : BasePaymentMethodViewHolder(binding.root) {

    override fun bind(entity: PaymentEntity) {
        // This is an exact, case-sensitive match against the localized Mastercard name, so any
        // other brand value falls through to the Visa icon.
        if (entity.cardBrand.equals(
                PaymentMethodBrand.MASTERCARD.getName(itemView.context),
                false
            )
        ) {
            binding.cardPaymentIcon.setImageResource(PaymentMethodBrand.MASTERCARD.iconResId)
        } else {
            binding.cardPaymentIcon.setImageResource(PaymentMethodBrand.VISA.iconResId)
        }

        // The last-four value is formatted into the payments_card_last_four string resource for
        // the current locale.
        binding.cardPaymentMethodInfo.text =
            itemView.context.getString(R.string.payments_card_last_four, entity.cardLastFour)
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.cardPaymentMethodInfo)
    }
}
