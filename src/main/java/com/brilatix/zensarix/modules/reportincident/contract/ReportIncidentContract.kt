/*
 * Declares the roles of the report incident screen: the view shows tip types and the location
 * permission prompts, while Presenter and Router add nothing beyond their base interfaces.
 */
package com.brilatix.zensarix.modules.reportincident.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.dorralio.livesafesdk.tip.TipType

interface ReportIncidentContract {

    interface View : BaseView {
        fun showTipTypes(tipTypes: List<TipType>)
        fun showLocationPermissionRequest()
        fun showLocationPermissionDenied()
    }

    interface Presenter : BasePresenter {

    }

    interface Router : BaseRouter {

    }
}
