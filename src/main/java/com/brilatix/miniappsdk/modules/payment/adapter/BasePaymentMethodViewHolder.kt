/*
 * Common parent for payment-method rows, so the adapter can cast any holder it created and call
 * bind with one entity.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.miniappsdk.entities.PaymentEntity

abstract class BasePaymentMethodViewHolder(layout: ConstraintLayout): RecyclerView.ViewHolder(layout){
    abstract fun bind(entity: PaymentEntity)
}
