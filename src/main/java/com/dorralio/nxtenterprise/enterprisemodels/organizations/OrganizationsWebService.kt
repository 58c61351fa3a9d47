/*
 * Retrofit interface that reads one organization by id from the enterprise server.
 */
package com.dorralio.nxtenterprise.enterprisemodels.organizations

import com.dorralio.nxtenterprise.enterprisemodels.organizations.models.Organization
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.UUID

/**
 * Organizations of the enterprise server (created on LsRestAdapterNxt.baseRetrofit).
 */
interface OrganizationsWebService {
    /**
     * The UUID fills {orgId}. Because the return type is a Response, non-2xx codes come back as
     * values rather than as exceptions.
     */
    @GET("v1/organizations/{orgId}")
    suspend fun getOrgWithId(@Path("orgId") orgId: UUID): Response<Organization>
}
