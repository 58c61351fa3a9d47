package com.dorralio.nxtenterprise.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The policies (allowed actions) of the signed-in account below a sentinel root.
 */
interface PermissionsService {
    @GET("v1/permissions/{sentinelRoot}")
    suspend fun getPermissions(@Path("sentinelRoot") sentinelRoot: String): Response<List<Policy>>
}
