/*
 * Binds a saved payment card into a swipeable list row. It sets fonts on the card label and the
 * delete view, picks a brand icon, and fills the label from a string resource with the card's last
 * four digits. Every bind sets each view it touches again, so a recycled row keeps nothing from an
 * earlier card.
 */
package com.brilatix.modules.payment.adapter

import com.sydalio.android.`$InternalALPlugin`
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.brilatix.R
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemPaymentsCardBinding
import com.brilatix.entities.payment.PaymentCardEntity

class CardPaymentViewHolder(
    binding: ItemPaymentsCardBinding,
    val fontsProvider: FontsProvider
) : BaseViewHolder<PaymentCardEntity>(binding.root) {

    val binding = binding

    override fun bind(item: PaymentCardEntity) {

        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.cardPaymentMethodInfo
        )

        // The drag edge is set on every bind, not once, because a recycled row reuses the same
        // layout.
        binding.nestedSwipeLayout.setDragEdge(SwipeRevealLayout.DRAG_EDGE_RIGHT)

        // The brand match is a case-sensitive substring test, so a null brand, "Amex" or
        // "mastercard" all get the Visa icon.
        if (item.cardBrand?.contains("Mastercard") == true) {
            binding.cardPaymentIcon.setImageResource(R.drawable.ic_card_mastercard)
        } else {
            binding.cardPaymentIcon.setImageResource(R.drawable.ic_card_visa)
        }
        // The last four digits are the only format argument, and a null value is still passed
        // through.
        binding.cardPaymentMethodInfo.text = `$InternalALPlugin`.formatString(
            itemView.context,
            arrayOf<Any?>(item.cardLastFour),
            R.string.payments_card_last_four
        )

        applyFontToViews(
            fontsProvider.getSolidTypeface(),
            binding.delete
        )
    }
}
