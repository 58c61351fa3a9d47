/*
 * Opens the route details screen from the paths fragment by starting RouteInfoActivity with the
 * given route.
 */
package com.brilatix.modules.shuttle.paths.router

import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.contract.PathsContract
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routeinfo.view.RouteInfoActivity

import javax.inject.Inject

internal class PathsRouter @Inject constructor(private val fragment: PathsFragment): PathsContract.Router {

    override fun openRouteInfo(routeEntity: RouteEntity?) {
        // When the fragment has no activity, such as after detaching, nothing is started.
        fragment.activity?.let {
            val intent = RouteInfoActivity.newIntent(it, routeEntity)
            it.startActivity(intent)
        }
    }
}
