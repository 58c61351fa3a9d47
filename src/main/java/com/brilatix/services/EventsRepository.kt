package com.brilatix.services

interface EventsRepository {

    /**
     * dateTime is a plain String; its format is left to implementations.
     */
    suspend fun claimOffer(offerUuid: String, dateTime: String): Any

    suspend fun acceptAttendance(eventUuid: String, occurrenceUuid: String): Any

    suspend fun cancelClaimedOffer(offerUuid: String, claimUuid: String): Any

    suspend fun cancelAttendance(occurrenceUuid: String): Any
}
