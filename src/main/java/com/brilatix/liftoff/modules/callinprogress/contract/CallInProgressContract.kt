/*
 * Groups the view, router and presenter types of the call-in-progress screen; each only extends
 * its core base interface.
 */
package com.brilatix.liftoff.modules.callinprogress.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface CallInProgressContract {
    interface View: BaseView
    interface Router: BaseRouter
    interface Presenter: BasePresenter
}
