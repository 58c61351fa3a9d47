package com.dorralio.nxtenterprise.location

import com.zensarix.reactive.FutureSubject
import com.zensarix.reactive.Signal

/**
 * The Model used by the Google map views and LsGoogleMapVM
 */
class LsGoogleMapModel : LsAbstractMapModel() {

    /**
     * This callback is when the view Model requests an update to the Location
     * represented in the View.
     */
    @Transient val requestMapCameraLocation = Signal()

    /**
     * this is when the View receives notice that the address needs to be updated for the given pin location
     */
    val addressIsStale = Signal()

    /**
     * receives the pin location whose accompanying address should be updated
     */
    val requestAddressUpdate = FutureSubject<Location>()

    /**
     * Base subscriptions are cleared first, then the three signals this class adds. A signal added
     * here must be cleared here too, or its listeners stay attached.
     */
    override fun unsubscribeAll() {
        super.unsubscribeAll()
        requestMapCameraLocation.unsubscribeAll()
        requestAddressUpdate.unsubscribeAll()
        addressIsStale.unsubscribeAll()
    }
}
