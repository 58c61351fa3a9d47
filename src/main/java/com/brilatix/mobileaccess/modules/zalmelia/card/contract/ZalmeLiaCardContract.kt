/*
 * Declares the view, presenter and router roles for the card screen; the view takes a card list
 * that may be null and a loading flag that decides what is shown.
 */
package com.brilatix.mobileaccess.modules.zalmelia.card.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.macmanager.entities.CardEntity

/**
 * Contract between the ZalmeLia card screen's view, presenter and router.
 */
interface ZalmeLiaCardContract {
    interface View : BaseView {
        fun showCards(cards: List<CardEntity>?, isLoading: Boolean)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
