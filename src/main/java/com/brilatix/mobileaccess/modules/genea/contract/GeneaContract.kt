/*
 * Declares view, presenter and router roles for the Genea screen; only the view adds members,
 * toggling card, loading and support states.
 */
package com.brilatix.mobileaccess.modules.genea.contract

import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface GeneaContract {

    interface View : BaseView {
        fun showDeviceNotSupported()
        fun hideKeyLoading()
        fun showCard()
        fun hideCard()
        fun showNotCompatible()
        /**
         * Exposes the FragmentActivity that hosts this view.
         */
        fun getHostActivity(): FragmentActivity
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
