/*
 * Groups the view, router and presenter interfaces of the landing page, each narrowing a core base
 * interface by redeclaring its members. The presenter receives lifecycle callbacks and a bound
 * view and loads texts by key, the view takes texts and loading state, and the router only
 * finishes.
 */
package com.brilatix.liftoff.modules.landingpage.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LiftoffContract {

    interface View : BaseView {
        override fun setLocalization(texts: Map<String, String>)

        override fun getLocalizationKeys(): List<String>

        override fun showLoading()

        override fun hideLoading()
    }

    interface Router : BaseRouter {
        override fun finish()
    }

    interface Presenter : BasePresenter {
        override fun onViewCreated()

        override fun onViewDestroyed()

        override fun <ViewType : BaseView> bindView(view: ViewType)

        override fun unbindView()

        /**
         * The keys may be null, so implementations must accept a missing list.
         */
        override fun loadLocalization(keys: List<String>?)
    }

}
