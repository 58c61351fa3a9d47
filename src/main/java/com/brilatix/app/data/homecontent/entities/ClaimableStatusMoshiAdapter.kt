/*
 * Turns a JSON string into a ClaimableStatus by exact, case-sensitive comparison with each
 * constant's status text.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.FromJson

class ClaimableStatusMoshiAdapter {

    /**
     * Any string that matches no constant, such as "paid" or "PENDING_PAYMENT", yields null
     * instead of an error, which leaves the status unset.
     */
    @FromJson
    fun fromJson(status: String): ClaimableStatus? {
        return when(status) {
            ClaimableStatus.PAID.status -> ClaimableStatus.PAID
            ClaimableStatus.ATTENDING.status -> ClaimableStatus.ATTENDING
            ClaimableStatus.CANCELED.status -> ClaimableStatus.CANCELED
            ClaimableStatus.CONFIRMED.status -> ClaimableStatus.CONFIRMED
            ClaimableStatus.PENDING_PAYMENT.status -> ClaimableStatus.PENDING_PAYMENT
            else -> null
        }
    }
}
