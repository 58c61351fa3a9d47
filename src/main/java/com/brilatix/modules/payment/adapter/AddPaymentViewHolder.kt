/*
 * Binds the add-payment row of the payments list; on bind it only gives the row's info label the
 * bold typeface, so the item passed in is never read.
 */
package com.brilatix.modules.payment.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemPaymentsAddBinding
import com.brilatix.entities.payment.PaymentCardEntity

class AddPaymentViewHolder(
    binding: ItemPaymentsAddBinding,
    val fontsProvider: FontsProvider
) : BaseViewHolder<PaymentCardEntity>(binding.root) {

    val binding = binding

    override fun bind(item: PaymentCardEntity) {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.cardPaymentMethodInfo
        )
    }

}
