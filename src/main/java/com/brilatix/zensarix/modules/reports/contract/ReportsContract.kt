/*
 * Defines the reports screen roles: the view shows either an empty state or a list of tips, the
 * router opens a chat for a tip, and the presenter adds nothing to BasePresenter.
 */
package com.brilatix.zensarix.modules.reports.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.dorralio.livesafesdk.tip.Tip

interface ReportsContract {

    interface View : BaseView {
        fun showEmptyState()
        fun showTips(list: List<Tip>)
    }

    interface Router : BaseRouter {
        fun openChat(tip: Tip)
    }

    interface Presenter : BasePresenter {
    }
}
