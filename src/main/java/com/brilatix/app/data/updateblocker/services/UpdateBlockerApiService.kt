/*
 * Retrofit interface whose suspending call fetches a brand's whitelabel data, with brandName
 * filling the URL path, parsed as UpdateBlockerData.
 */
package com.brilatix.app.data.updateblocker.services

import com.brilatix.app.data.updateblocker.entities.UpdateBlockerData

import retrofit2.http.GET
import retrofit2.http.Path

interface UpdateBlockerApiService {

    @GET("api/tenant/v1/brand/{brandName}/whitelabels")
    suspend fun getBrandUpdateBlockerData(
        @Path("brandName")
        brandName: String
    ): UpdateBlockerData
}
