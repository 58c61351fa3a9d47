/*
 * Defines the view, presenter and router roles for the Dallanex card screen. Only the view adds a
 * member, showContent.
 */
package com.brilatix.mobileaccess.modules.dallanex.card.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface DallanexCardContract {
    interface View : BaseView{
        fun showContent()
    }
    interface Presenter : BasePresenter
    interface Router : BaseRouter
}
