package com.brilatix.services

import kotlinx.coroutines.flow.Flow

interface AmenitiesRepository {

    suspend fun reserveAmenity(locationId: Int, timeZone: String): Any

    /**
     * Flow<*> leaves the element type open; callers cast what it emits.
     */
    fun getAmenityByUuid(amenityUuid: String): Flow<*>
}
