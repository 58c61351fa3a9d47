/*
 * Row for mobile payments whose content comes from its inflated layout; bind ignores the entity
 * and only applies the solid typeface to the info view.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import com.brilatix.core.services.FontsProvider
import com.brilatix.core.utils.extensions.applyFontToViews
import com.brilatix.miniappsdk.databinding.ItemPaymentMethodMobileBinding
import com.brilatix.miniappsdk.entities.PaymentEntity

class MobilePaymentMethodViewHolder(
    private val binding: ItemPaymentMethodMobileBinding,
    private val fontsProvider: FontsProvider
) : BasePaymentMethodViewHolder(binding.root) {

    override fun bind(entity: PaymentEntity) {
        applyFontToViews(fontsProvider.getSolidTypeface(), binding.mobilePaymentMethodInfo)
    }
}
