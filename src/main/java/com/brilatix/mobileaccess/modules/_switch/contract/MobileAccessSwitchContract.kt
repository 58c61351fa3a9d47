/*
 * Declares the switch screen's view, router and presenter roles; the view adds only a toggle for
 * its activate-card button.
 */
package com.brilatix.mobileaccess.modules._switch.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface MobileAccessSwitchContract {
    interface View : BaseView {
        fun setActivateCardEnabled(enabled: Boolean)
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
