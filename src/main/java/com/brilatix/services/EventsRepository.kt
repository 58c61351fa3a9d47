/*
 * Offer calls return OfferResponseEntity and attendance calls return EventEntity. Cancelling a
 * claim needs both the offer and claim uuids; cancelling attendance needs only the occurrence
 * uuid.
 */
package com.brilatix.services

import com.brilatix.entities.homecontent.EventEntity
import com.brilatix.entities.homecontent.OfferResponseEntity

interface EventsRepository {

    suspend fun claimOffer(offerUuid: String, dateTime: String): OfferResponseEntity

    suspend fun acceptAttendance(eventUuid: String, occurrenceUuid: String): EventEntity

    suspend fun cancelClaimedOffer(offerUuid: String, claimUuid: String): OfferResponseEntity

    suspend fun cancelAttendance(occurrenceUuid: String): EventEntity
}
