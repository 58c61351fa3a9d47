/*
 * Groups the settings screen's roles as nested interfaces, which its fragment, presenter and
 * router implement. Each member re-declares an inherited base member without a body, so
 * implementers must supply every one.
 */
package com.brilatix.liftoff.modules.settings.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface LiftoffSettingsContract {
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
