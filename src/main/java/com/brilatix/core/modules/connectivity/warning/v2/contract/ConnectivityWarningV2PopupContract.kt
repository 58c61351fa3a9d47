/*
 * Declares the popup's view, presenter and router roles as empty nested interfaces, so everything
 * they require comes from the base interfaces they extend.
 */
package com.brilatix.core.modules.connectivity.warning.v2.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ConnectivityWarningV2PopupContract {

    interface View : BaseView {
    }

    interface Presenter : BasePresenter {
    }

    interface Router : BaseRouter {
    }
}
