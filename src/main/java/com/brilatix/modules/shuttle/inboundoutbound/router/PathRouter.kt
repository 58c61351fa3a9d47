/*
 * Opens the stop screen for a chosen stop. showRoute packs the route, path id, path name and stop
 * id into a new StopFragment's arguments. It then asks the injected path fragment to navigate
 * there, adding the step to the back stack so Back returns to the stop list.
 */
package com.brilatix.modules.shuttle.inboundoutbound.router

import androidx.core.os.bundleOf
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.view.BasePathFragment
import com.brilatix.modules.shuttle.stop.view.StopFragment
import javax.inject.Inject

class PathRouter @Inject constructor(
    private val fragment: BasePathFragment
) : PathContract.Router {

    override fun showRoute(entity: RouteEntity?, pathId: String?, pathName: String?, stopId: String?) {
        val destination = StopFragment().apply {
            // The stop screen must read these four string keys back; any value may be null and is
            // stored as null.
            arguments = bundleOf(
                "route_entity" to entity,
                "path_id" to pathId,
                "path_name" to pathName,
                "stop_id" to stopId
            )
        }
        fragment.navigateTo(
            fragment = destination,
            addToBackStack = true
        )
    }
}
