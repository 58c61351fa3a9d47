/*
 * Forwards a click on a payment card to the adapter with the card, its view holder and the notify
 * flag captured when the listener was built; every action value leads to the same call.
 */
package app.payments.listeners

import android.view.View
import com.brilatix.core.modules.adapter.BaseViewHolder
import com.brilatix.entities.payment.PaymentCardEntity
import com.brilatix.modules.payment.adapter.PaymentsAdapter

class PaymentCardClickListener(
    val adapter: PaymentsAdapter,
    val payment: PaymentCardEntity,
    val holder: BaseViewHolder<PaymentCardEntity>,
    val shouldNotify: Boolean,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> adapter.onPaymentClicked(payment, holder, shouldNotify)
            else -> adapter.onPaymentClicked(payment, holder, shouldNotify)
        }
    }
}
