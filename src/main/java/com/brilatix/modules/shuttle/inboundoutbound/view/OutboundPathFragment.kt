package com.brilatix.modules.shuttle.inboundoutbound.view

import com.brilatix.R

class OutboundPathFragment : BasePathFragment() {

    /**
     * Used as the path id for the stop screen. It contains the route id.
     */
    override fun getRouteTitle() = getString(R.string.outbound_id_format, getRouteEntity()?.id)

    override fun getDirectionLabel() = getString(R.string.outbound)

    companion object
}
