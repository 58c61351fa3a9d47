package com.brilatix.entities.homecontent

/**
 * Domain form of a claim's status; ClaimableStatus.toDomainEntity maps the wire values onto it.
 */
enum class ClaimableStatusEntity {
    PAID,
    ATTENDING,
    CANCELED,
    CONFIRMED,
    PENDING_PAYMENT
}
