/*
 * Shows payment methods in a list, choosing a mobile or card row for each item and reporting
 * clicks through onItemClick. getItemViewType derives the type from the brand text,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and attaches the
 * click handler.
 */
package com.brilatix.miniappsdk.modules.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brilatix.core.services.FontsProvider
import com.brilatix.miniappsdk.databinding.ItemPaymentMethodCardBinding
import com.brilatix.miniappsdk.databinding.ItemPaymentMethodMobileBinding
import com.brilatix.miniappsdk.entities.PaymentEntity

class PaymentMethodAdapter(
    private val context: Context,
    internal val onItemClick: (PaymentEntity) -> Unit,
    private val fontsProvider: FontsProvider
) : ListAdapter<PaymentEntity, RecyclerView.ViewHolder>(PAYMENTS_DIFF) {

    companion object {
        /**
         * Rows are matched by id and are redrawn only when equals reports a change, so a submitted
         * list with the same ids updates in place.
         */
        private val PAYMENTS_DIFF = object : DiffUtil.ItemCallback<PaymentEntity>() {
            override fun areContentsTheSame(
                oldItem: PaymentEntity,
                newItem: PaymentEntity
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PaymentEntity,
                newItem: PaymentEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Null brands become empty text and get the card type; otherwise a case-sensitive
        // substring check for the localized Apple name picks the mobile type.
        return if (getItem(position).cardBrand.orEmpty().contains(
                PaymentMethodBrand.APPLE_PAY.getName(context),
                false
            )
        ) {
            AdapterViewType.MOBILE_PAYMENT.type
        } else {
            AdapterViewType.CARD.type
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BasePaymentMethodViewHolder).run {
            val currentItem = getItem(position)
            bind(currentItem)
            // The listener is set on every bind so a recycled view reports the item it now shows,
            // not an earlier one.
            itemView.setOnClickListener {
                onItemClick(currentItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the mobile one gets a card row.
        return if (viewType == AdapterViewType.MOBILE_PAYMENT.type) {
            MobilePaymentMethodViewHolder(
                ItemPaymentMethodMobileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), fontsProvider
            )
        } else {
            CardPaymentMethodViewHolder(
                ItemPaymentMethodCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), fontsProvider
            )
        }
    }

}
