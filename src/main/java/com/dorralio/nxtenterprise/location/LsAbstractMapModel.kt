/*
 * Shared map state: last pin location, user dot location, map config and a camera-moved flag.
 */
package com.dorralio.nxtenterprise.location

import com.zensarix.reactive.NullableSubject
import com.zensarix.reactive.Subject
import com.dorralio.nxtenterprise.displayui.Model

open class LsAbstractMapModel : Model {
    var cameraHasMovedSinceLastAddress : Boolean = false
    var lastPinLocation: NullableSubject<Location> = NullableSubject(null)
    val userDotLocation: Subject<Location> = Subject()
    var config: LsMapConfig = LsMapConfig.default

    /**
     * Only the two subjects lose their subscribers; config and the flag keep their values.
     */
    override fun unsubscribeAll() {
        lastPinLocation.subscribers.clear()
        userDotLocation.unsubscribeAll()
    }
}
