/*
 * Declares the roles of the payments screen: a view that shows saved cards, removes one and marks
 * one as selected; a presenter with no extra methods; and a router that opens a web page.
 */
package com.brilatix.modules.payment.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.payment.PaymentCardEntity

interface PaymentsContract {

    interface View : BaseView {
        /**
         * selectedCardId names the card among those shown that should be marked as chosen.
         */
        fun showCards(cards: List<PaymentCardEntity>?, selectedCardId: Long)
        fun removeCard(cardId: Long)
        fun setSelectedCard(cardId: Long)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openWebView(url: String?, title: String?, scriptToLoad: String?)
    }
}
