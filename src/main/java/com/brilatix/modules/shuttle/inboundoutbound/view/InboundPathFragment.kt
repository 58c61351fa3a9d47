/*
 * Shows the inbound direction of a route. The title formats the route id into the inbound string
 * resource, and the label is the inbound string; both are used when loading stops and opening a
 * stop.
 */
package com.brilatix.modules.shuttle.inboundoutbound.view

import androidx.core.os.bundleOf
import com.brilatix.R
import com.brilatix.entities.shuttle.RouteEntity

class InboundPathFragment : BasePathFragment() {

    override fun getRouteTitle() = getString(R.string.inbound_id_format, getRouteEntity()?.id)

    override fun getDirectionLabel() = getString(R.string.inbound)

    companion object {
        /**
         * The route is stored under the key getRouteEntity reads.
         */
        fun newInstance(routeEntity: RouteEntity?) = InboundPathFragment().apply {
            arguments = bundleOf("route_entity" to routeEntity)
        }
    }
}
