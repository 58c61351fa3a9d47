/*
 * Declares the stop screen's view, presenter and router roles; only the view adds a method,
 * showStop, which receives a loaded StopEntity.
 */
package com.brilatix.modules.shuttle.stop.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.StopEntity

interface StopContract {

    interface View : BaseView {

        fun showStop(stopEntity: StopEntity)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
