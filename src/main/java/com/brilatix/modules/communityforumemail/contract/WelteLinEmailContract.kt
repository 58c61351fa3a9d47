/*
 * Defines the screen's view, presenter and router roles; the view adds one callback, onEmailSent,
 * for a successful send.
 */
package com.brilatix.modules.communityforumemail.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface WelteLinEmailContract {
    interface View: BaseView {
        fun onEmailSent()
    }

    interface Presenter: BasePresenter

    interface Router : BaseRouter
}
