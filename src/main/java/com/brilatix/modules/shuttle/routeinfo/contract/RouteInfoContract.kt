/*
 * Declares the route-info screen's view, presenter and router roles; only the view adds its own
 * member, showRoute, for displaying one loaded route.
 */
package com.brilatix.modules.shuttle.routeinfo.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity

interface RouteInfoContract {
    interface View : BaseView {
        fun showRoute(route: RouteEntity)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter
}
