/*
 * Groups the view, presenter and router interfaces of the main screen; only the view adds a member
 * beyond its base interface.
 */
package com.brilatix.liftoff.modules.liftoffmain.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LiftoffMainContract {
    interface View : BaseView {
        fun showDialogUsingMockSdk()
    }
    interface Presenter : BasePresenter
    interface Router : BaseRouter
}
