/*
 * Retrofit interface with two tenant company calls. One lists a building's companies with optional
 * paging and type filter. The other fetches a single company by UUID, wrapped in
 * SingleCompanyData.
 */
package com.brilatix.app.data.companies.services

import com.brilatix.app.data.companies.entities.CompanyData
import com.brilatix.app.data.companies.entities.SingleCompanyData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompaniesApiService {

  /**
   * Passing null for limit, offset or companyTypes leaves that query parameter out of the request
   * URL.
   */
  @GET("api/tenant/v1/buildings/{buildingUuid}/companies")
  suspend fun getCompanies(
      @Path("buildingUuid") buildingUuid: String,
      @Query("limit") limit: Int?,
      @Query("offset") offset: Int?,
      @Query("company_types") companyTypes: String?): CompanyData

  @GET("api/tenant/v1/companies/{companyUuid}")
  suspend fun getCompanyByUuid(
      @Path("companyUuid") companyUuid: String): SingleCompanyData
}
