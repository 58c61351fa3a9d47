/*
 * Retrofit endpoints for amenities. One returns a page of a building's amenities grouped by
 * category, ordered by a chosen property. The other fetches one amenity's details by its UUID.
 * Both suspend, so they must be called from a coroutine.
 */
package com.brilatix.app.data.amenities.services

import com.brilatix.app.data.amenities.entities.AmenitiesResponse
import com.brilatix.app.data.amenities.entities.AmenityDetails
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AmenitiesApiService {

    /**
     * The building UUID fills the path segment, and limit, offset and orderByProperty go in the
     * query string.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/amenitiesByCategory")
    suspend fun getAmenitiesByCategory(
        @Path("buildingUuid") buildingUuid: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("orderByProperty") orderBy: String,
    ): AmenitiesResponse

    @GET("api/tenant/v1/amenities/{amenityUuid}")
    suspend fun getAmenityByUuid(
        @Path("amenityUuid") amenityUuid: String,
    ): AmenityDetails
}
