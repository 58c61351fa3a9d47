package com.dorralio.nxtenterprise.permissions

import com.zensarix.reactive.shortHash

object PermissionsRequestCodes {
    /**
     * Keep these distinct, since request codes tell one permission result from another.
     */
    val LOCATION_REQ = shortHash("LOCATION_REQ")
    val EXTERNAL_STORAGE_REQ = shortHash("EXTERNAL_STORAGE_REQ")
}
