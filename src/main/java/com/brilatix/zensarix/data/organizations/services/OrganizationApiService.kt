/*
 * Retrofit definition that loads a building's emergency-comms config as an Organization, with the
 * UUID placed into the path.
 */
package com.brilatix.zensarix.data.organizations.services

import com.brilatix.zensarix.data.organizations.entities.Organization
import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationApiService {

    @GET("api/emergency-comms/v1/BUILDING/{buildingUuid}/config")
    suspend fun getOrganization(@Path("buildingUuid") buildingUuid: String) : Organization
}
