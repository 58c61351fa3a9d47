/*
 * Enumerates claim statuses with the exact strings they carry in JSON, and maps each one to its
 * matching ClaimableStatusEntity constant in the domain layer.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ClaimableStatusEntity

enum class ClaimableStatus(val status: String) {
    PAID("Paid"),
    ATTENDING("Attending"),
    CANCELED("Canceled"),
    CONFIRMED("Confirmed"),
    /**
     * The wire form keeps the underscore and mixed case, so only "Pending_Payment" matches this
     * constant.
     */
    PENDING_PAYMENT("Pending_Payment");

    fun toDomainEntity(): ClaimableStatusEntity {
        return when (this) {
            PAID -> ClaimableStatusEntity.PAID
            ATTENDING -> ClaimableStatusEntity.ATTENDING
            CANCELED -> ClaimableStatusEntity.CANCELED
            CONFIRMED -> ClaimableStatusEntity.CONFIRMED
            PENDING_PAYMENT -> ClaimableStatusEntity.PENDING_PAYMENT
        }
    }
}
