/*
 * Groups the view, presenter and router contracts for a screen that lists shuttle routes and opens
 * a chosen one.
 */
package com.brilatix.modules.shuttle.routes.contract

import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.entities.shuttle.RouteEntity

interface RoutesContract {

    interface View : BaseView {
        /**
         * The list may be null, so implementations must handle that case.
         */
        fun showRoutes(routes: List<RouteEntity>?)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openRoute(route: RouteEntity)
    }
}
