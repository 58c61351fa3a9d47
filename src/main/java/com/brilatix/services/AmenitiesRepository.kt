/*
 * reserveAmenity suspends and yields Resource-wrapped category lists in a Flow; getAmenityByUuid
 * returns a plain Flow without suspending.
 */
package com.brilatix.services

import kotlinx.coroutines.flow.Flow

interface AmenitiesRepository {

    suspend fun reserveAmenity(locationId: Int, timeZone: String): Flow<com.brilatix.core.data.repository.Resource<List<com.brilatix.entities.amenities.AmenityCategoryEntity>>>

    fun getAmenityByUuid(amenityUuid: String): Flow<com.brilatix.entities.amenities.AmenityDetailsEntity>
}
