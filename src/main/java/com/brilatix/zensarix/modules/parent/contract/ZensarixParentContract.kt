package com.brilatix.zensarix.modules.parent.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface ZensarixParentContract {

    interface View : BaseView {
        fun showUnsupportedDialog()
        /**
         * Hands the fragment's result launcher to the presenter's initSdk.
         */
        fun launchForResult()
    }

    interface Presenter : BasePresenter
    interface Router : BaseRouter

}
