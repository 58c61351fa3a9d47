/*
 * Serves company data for a building from a remote API: paged lists wrapped in loading, error and
 * success resources, and single companies cached in a local DAO. Paged requests go through
 * loadResource from the network-bound base class. That class's remote binder calls the service and
 * records whether a next page exists in a shared flag, which fetchCompanies resets on page zero
 * and checks before each later page. Fetching a company by uuid writes it to the DAO, and
 * loadCompanyContacts reads it back from there, so that fetch must succeed first for the uuid.
 */
package com.brilatix.app.data.companies.repositories

import android.content.Context
import com.brilatix.app.data.companies.database.dao.CompanyDao
import com.brilatix.app.data.companies.database.entities.CompanyDb
import com.brilatix.app.data.companies.entities.CompaniesRequest
import com.brilatix.app.data.companies.entities.Company
import com.brilatix.app.data.companies.services.CompaniesApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.services.CompaniesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The context argument is accepted but not kept as a property.
 */
abstract class BaseCompaniesRepositoryImpl constructor(
    context: Context,
    private val service: CompaniesApiService,
    private val companyDao: CompanyDao
) : CoNetworkBoundResource<CompaniesRequest, List<Company>>(), CompaniesRepository {

    /**
     * Written by the remote binder after each response and read by fetchCompanies before building
     * a request; it starts true so the first page is always allowed.
     */
    private var hasMorePages: Boolean = true

    override fun remoteResourceBinder(): CoRemoteResourceBinder<CompaniesRequest, List<Company>> {
        return object : CoRemoteResourceBinder<CompaniesRequest, List<Company>> {
            /**
             * Wraps the single service call in a flow and maps the response; a missing data or
             * companies list yields an empty list rather than an error.
             */
            override suspend fun getResource(request: CompaniesRequest): Flow<List<Company>> =
                emitFlow {
                    service.getCompanies(
                        request.buildingUuid,
                        request.limit,
                        request.offset,
                        request.filteredTypes
                    )
                }.map {
                    // A next link of null or "" marks the last page and sets the flag false; any
                    // non-empty link keeps it true.
                    hasMorePages = !it.paging?.next.isNullOrEmpty()
                    it.data?.companies ?: emptyList()
                }
        }
    }

    override suspend fun loadCompanyContacts(uuid: String): CompanyEntity =
        fetchCachedCompanyByUuid(uuid)


    override suspend fun loadCompanyEmployees(buildingUuid: String): List<CompanyEntity> =
        fetchAllCompanies(buildingUuid)

    override suspend fun getCompanyByUuid(uuid: String?): CompanyEntity =
        fetchCompanyByUuid(uuid)

    override suspend fun observeCompanies(
        buildingUuid: String,
        page: Int,
        vendor: String?
    ): Flow<Resource<List<CompanyEntity>>> = fetchCompanies(buildingUuid, page, vendor)

    /**
     * Passes null limit, offset and filter, bypasses the cache and Resource wrapping, so service
     * errors reach the caller directly.
     */
    private suspend fun fetchAllCompanies(buildingUuid: String): List<CompanyEntity> {
        return service.getCompanies(buildingUuid, null, null, null).data?.companies?.map { it.toEntity() }
            ?: emptyList()
    }

    private suspend fun fetchCompanies(
        buildingUuid: String,
        offSet: Int,
        vendor: String?
    ): Flow<Resource<List<CompanyEntity>>> {
        // Page zero restarts paging, clearing an end-of-list state left by an earlier run so a
        // refresh can load again.
        if (offSet == 0) {
            hasMorePages = true
        }
        // After a response without a next link, requesting any later page throws instead of
        // returning a flow, so callers must catch this exception.
        if (!hasMorePages) throw CompaniesAllEntitiesException()
        // 15 companies per page
        val request = CompaniesRequest(buildingUuid, offSet * 15, vendor)
        // The request carries the page scaled by 15 as its offset, so page 2 asks from item 30;
        // each emitted Resource of Company lists is converted to CompanyEntity lists.
        return loadResource(request).map { resource ->
            when (resource.status) {
                // Any data present while loading is dropped in favour of an empty list.
                Status.LOADING -> Resource.loading(emptyList())
                Status.ERROR -> {
                    // A NoSuchElementException is reported as an empty successful page rather than
                    // an error.
                    if (resource.error is NoSuchElementException) {
                        Resource.success(emptyList())
                    } else {
                        Resource.error(
                            resource.error,
                            resource.data?.map { it.toEntity() }
                        )
                    }
                }
                Status.SUCCESS -> Resource.success(
                    resource.data?.map { it.toEntity() }
                )
            }
        }
    }

    /**
     * Reads only the DAO; the !! throws NullPointerException when no row exists for the uuid. The
     * row is rebuilt into a Company field by field so the same toEntity conversion applies.
     */
    private suspend fun fetchCachedCompanyByUuid(uuid: String): CompanyEntity {
        return companyDao.getByUuid(uuid)!!.let {
            Company(
                uuid = it.uuid,
                name = it.name,
                address1 = it.address1,
                city = it.city,
                state = it.state,
                zipcode = it.zipcode,
                latitude = it.latitude,
                longitude = it.longitude,
                tagline = it.tagline,
                url = it.url,
                menuLink = it.menuLink,
                heroImageUrl = it.heroImageUrl,
                logoUrl = it.logoUrl,
                description = it.description,
                directions = it.directions,
                startingTime = it.startingTime,
                endingTime = it.endingTime,
                twitterHandle = it.twitterHandle,
                facebookHandle = it.facebookHandle,
                phoneNumber = it.phoneNumber,
                isVendor = it.isVendor,
                isOrderingEnabled = it.isOrderingEnabled,
                type = it.type
            ).toEntity()
        }
    }

    /**
     * A null uuid is sent as an empty string. The response is stored in the DAO, with a null uuid
     * saved as an empty string, and also returns the same response, so the result reflects the
     * network data rather than the stored row.
     */
    private suspend fun fetchCompanyByUuid(companyUuid: String?): CompanyEntity {
        return service.getCompanyByUuid(companyUuid ?: "").data.also {
            companyDao.insert(
                CompanyDb(
                    uuid = it.uuid ?: "",
                    name = it.name,
                    address1 = it.address1,
                    city = it.city,
                    state = it.state,
                    zipcode = it.zipcode,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    tagline = it.tagline,
                    url = it.url,
                    menuLink = it.menuLink,
                    heroImageUrl = it.heroImageUrl,
                    logoUrl = it.logoUrl,
                    description = it.description,
                    directions = it.directions,
                    startingTime = it.startingTime,
                    endingTime = it.endingTime,
                    twitterHandle = it.twitterHandle,
                    facebookHandle = it.facebookHandle,
                    phoneNumber = it.phoneNumber,
                    isVendor = it.isVendor,
                    isOrderingEnabled = it.isOrderingEnabled,
                    type = it.type
                )
            )
        }.toEntity()
    }

    /**
     * Thrown by fetchCompanies when a page past the last one is requested.
     */
    class CompaniesAllEntitiesException : RuntimeException()

}
