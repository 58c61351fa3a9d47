/*
 * Binds a mobile-wallet row, which the adapter uses for brands starting with "Apple"; on bind it
 * only applies the bold typeface to the info label and never reads the item.
 */
package com.brilatix.modules.payment.adapter

import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.databinding.ItemPaymentsMobileBinding
import com.brilatix.entities.payment.PaymentCardEntity

class MobilePaymentViewHolder(
    binding: ItemPaymentsMobileBinding,
    val fontsProvider: FontsProvider
) : BaseViewHolder<PaymentCardEntity>(binding.root) {

    val binding = binding

    override fun bind(item: PaymentCardEntity) {
        applyFontToViews(
            fontsProvider.getBoldTypeface(),
            binding.mobilePaymentMethodInfo
        )
    }
}
