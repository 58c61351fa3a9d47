package com.brilatix.modules.shuttle.inboundoutbound.view

import com.brilatix.R

class InboundPathFragment : BasePathFragment() {

    /**
     * Used as the path id for the stop screen. It contains the route id.
     */
    override fun getRouteTitle() = getString(R.string.inbound_id_format, getRouteEntity()?.id)

    override fun getDirectionLabel() = getString(R.string.inbound)

    companion object
}
