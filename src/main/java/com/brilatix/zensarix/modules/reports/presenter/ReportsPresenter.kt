/*
 * Drives the reports screen. When the view is created, it asks the SDK for tips and tells the
 * bound view to show either the list or the empty state. It also hands tapped tips to the router.
 */
package com.brilatix.zensarix.modules.reports.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.zensarix.modules.reports.contract.ReportsContract
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.livesafesdk.tip.Tip
import javax.inject.Inject

class ReportsPresenter
    @Inject constructor(private val router: ReportsContract.Router)
    : ReportsContract.Presenter {

    internal var view: ReportsContract.View? = null

    override fun loadLocalization(keys: List<String>) {
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // If the view does not implement ReportsContract.View, view stays null, so later view
        // calls do nothing.
        this.view = view as? ReportsContract.View
    }

    override fun onViewCreated() {
        // Tips are requested only when a session has started; otherwise nothing is shown and
        // hideLoading is not called.
        if (ZensaRixSDK.isSessionStarted()) {
            ZensaRixSDK.getInstance().getTips {
                if (it.size == 0) {
                    view?.showEmptyState()
                } else {
                    view?.showTips(it)
                }
                view?.hideLoading()
            }
        }
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    fun onTipClick(tip: Tip) {
        router.openChat(tip)
    }
}
