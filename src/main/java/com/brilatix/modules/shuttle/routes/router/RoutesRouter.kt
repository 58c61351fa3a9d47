/*
 * Navigates from the route list to the paths screen, handing the chosen route to the new fragment
 * through its arguments.
 */
package com.brilatix.modules.shuttle.routes.router

import androidx.core.os.bundleOf
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.paths.view.PathsFragment
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.view.RoutesFragment
import javax.inject.Inject

class RoutesRouter @Inject constructor(
    private val fragment: RoutesFragment
) : RoutesContract.Router {

    override fun openRoute(route: RouteEntity) {
        PathsFragment().apply {
            // bundleOf throws at run time for value types a Bundle cannot hold, and the paths
            // screen has to read this same key to get the route back.
            arguments = bundleOf("route_entity" to route)
            fragment.navigateToFragment(this, emptyMap(), true)
        }
    }
}
