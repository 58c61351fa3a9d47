/*
 * Defines the path screen's roles: a view that displays a stop list, a router that opens a route
 * from nullable identifiers, and a presenter adding nothing to its base.
 */
package com.brilatix.modules.shuttle.inboundoutbound.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity

interface PathContract {

    interface View: BaseView {

        fun showStops(stops: List<StopEntity>)
    }

    interface Router: BaseRouter {

        fun showRoute(entity: RouteEntity?, pathId: String?, pathName: String?, stopId: String?)
    }

    interface Presenter: BasePresenter {

    }
}
