/*
 * Groups the paths screen's view, presenter and router types, and only the router adds a member,
 * which opens details for an optional route.
 */
package com.brilatix.modules.shuttle.paths.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity

internal interface PathsContract {

    interface View : BaseView {

    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {

        fun openRouteInfo(routeEntity: RouteEntity?)
    }
}
