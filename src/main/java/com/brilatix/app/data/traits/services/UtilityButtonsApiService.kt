/*
 * Retrofit interface that fetches a building's utility buttons as TraitData.
 */
package com.brilatix.app.data.traits.services

import com.brilatix.app.data.traits.entities.TraitData
import retrofit2.http.GET
import retrofit2.http.Path

interface UtilityButtonsApiService {

    /**
     * buildingUuid fills the path segment; the call must run inside a coroutine.
     */
    @GET("api/tenant/v1/buildings/{buildingUuid}/utility-buttons")
    suspend fun getTraits(
        @Path("buildingUuid") buildingUuid: String
    ): TraitData
}
