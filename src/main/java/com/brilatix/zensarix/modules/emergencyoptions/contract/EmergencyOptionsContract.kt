/*
 * Declares the view, presenter and router roles for the emergency options screen; only the view
 * adds a method, for requesting location permission.
 */
package com.brilatix.zensarix.modules.emergencyoptions.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface EmergencyOptionsContract {

    interface View : BaseView {

        fun requestLocationPermission()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
