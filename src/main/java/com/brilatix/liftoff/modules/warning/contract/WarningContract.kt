/*
 * Groups the warning screen's view, presenter and router roles as nested interfaces. Their members
 * re-declare inherited base members without bodies, and the enclosing class has no members of its
 * own, so it only serves as a namespace.
 */
package com.brilatix.liftoff.modules.warning.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

class WarningContract {

    interface View : BaseView {
        override fun showLoading()

        override fun hideLoading()

        override fun setLocalization(texts: Map<String, String>)

        override fun getLocalizationKeys(): List<String>
    }

    interface Presenter : BasePresenter {
        /**
         * Accepts any BaseView subtype, not only this contract's View.
         */
        override fun <ViewType : BaseView> bindView(view: ViewType)

        override fun unbindView()

        override fun loadLocalization(keys: List<String>?)

        override fun onViewCreated()

        override fun onViewDestroyed()
    }

    interface Router : BaseRouter {
        override fun finish()
    }

}
