/*
 * Groups the presenter, view and router roles of the no-connection dialog; only the view adds a
 * method, for closing it.
 */
package com.brilatix.core.modules.connectivity.noconnection.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface NoConnectionDialogContract {

    interface Presenter : BasePresenter

    interface View : BaseView {

        fun dismissDialog()
    }

    interface Router : BaseRouter
}
