/*
 * Serves amenity categories for a building page by page, through a network-bound resource base
 * class that pairs a local binder over the DAO with a remote binder over the API service.
 * reserveAmenity turns a page number into a request, passes it to loadResource and maps each
 * Resource of categories to domain entities. The remote binder and reserveAmenity share
 * canLoadMore: each remote response sets it, and a request for page 0 resets it.
 */
package com.brilatix.app.data.amenities.repositories

import com.brilatix.app.data.amenities.database.dao.AmenityDao
import com.brilatix.app.data.amenities.database.entities.AmenityCategoryDb
import com.brilatix.app.data.amenities.entities.AmenitiesRequest
import com.brilatix.app.data.amenities.entities.AmenityCategory
import com.brilatix.app.data.amenities.entities.AmenityDetails
import com.brilatix.app.data.amenities.services.AmenitiesApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoLocalResourceBinder
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.amenities.AmenityCategoryEntity
import com.brilatix.entities.amenities.AmenityDetailsEntity
import com.brilatix.services.AmenitiesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AmenitiesRepositoryImpl @Inject constructor(
    private val service: AmenitiesApiService,
    private val amenityDb: AmenityDao
) : CoNetworkBoundResource<AmenitiesRequest, List<AmenityCategory>>(), AmenitiesRepository {

    /**
     * Goes false once a remote response lacks a next paging link; while false, any page above 0
     * fails with AmenitiesAllEntitiesException.
     */
    private var canLoadMore = true

    override fun localResourceBinder(): CoLocalResourceBinder<AmenitiesRequest, List<AmenityCategory>> {
        return object : CoLocalResourceBinder<AmenitiesRequest, List<AmenityCategory>> {

            /**
             * Ignores the request and returns every stored category with its amenities, converted
             * to data-layer categories.
             */
            override suspend fun getResource(request: AmenitiesRequest): Flow<List<AmenityCategory>> = emitFlow {
                amenityDb.loadCategoriesWithAmenities().map(AmenityCategoryDb::toAmenityCategory)
            }

            /**
             * Nothing is kept in memory; this binder writes to the DAO only in saveResource.
             */
            override fun store(query: AmenitiesRequest, resource: List<AmenityCategory>) = Unit

            override fun saveResource(query: AmenitiesRequest, resource: List<AmenityCategory>): Flow<Long> = emitFlow {
                // Converts each category to its database form, then emits the first element the
                // DAO returns for the save.
                val categories = resource.mapTo(ArrayList<AmenityCategoryDb>(resource.size), AmenityCategory::toCategoryDb)
                amenityDb.saveCategories(categories).first()
            }

            override fun remove(query: AmenitiesRequest): List<AmenityCategory>? {
                return null
            }
        }
    }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<AmenitiesRequest, List<AmenityCategory>> {
        return object : CoRemoteResourceBinder<AmenitiesRequest, List<AmenityCategory>> {

            /**
             * A non-empty next link allows another page; a missing paging block or a null or empty
             * link stops paging.
             */
            override suspend fun getResource(request: AmenitiesRequest): Flow<List<AmenityCategory>> {
                return emitFlow {
                    service.getAmenitiesByCategory(buildingUuid = request.buildingUuid, limit = request.limit, offset = request.offset, orderBy = "weight")
                }.flatMapConcat { response ->
                    canLoadMore = response.paging?.next?.isNotEmpty() == true
                    // Drops categories with null or empty amenity lists and sorts the rest by
                    // ascending categoryWeight; null data or amenities yields an empty list, not
                    // an error.
                    val result = response.data?.amenities?.filter {
                        it.amenities.isNullOrEmpty().not()
                    }?.sortedBy(AmenityCategory::categoryWeight)
                    flowOf(result ?: listOf())
                }
            }
        }
    }

    /**
     * Fetches one amenity straight from the service, with no local caching.
     */
    override fun getAmenityByUuid(uuid: String): Flow<AmenityDetailsEntity> {
        return emitFlow { service.getAmenityByUuid(uuid) }
            .map(AmenityDetails::toAmenityDetailsEntity)
    }

    override suspend fun reserveAmenity(page: Int, buildingUuid: String): Flow<Resource<List<AmenityCategoryEntity>>> {
        // Page 0 restarts paging, so a refresh still works after the last page was reached.
        if (page == 0) canLoadMore = true

        if (canLoadMore.not()) {
            // The exception is raised only when the returned flow is collected.
            return flow { throw AmenitiesAllEntitiesException() }
        }

        // pages hold 20 items each
        return loadResource(AmenitiesRequest(buildingUuid = buildingUuid, offset = page * 20))
            .map { resource ->
                val result = when (resource.status) {
                    // Any data carried by a loading resource is dropped.
                    Status.LOADING -> Resource.loading(emptyList())
                    Status.ERROR -> {
                        // A NoSuchElementException becomes success with an empty list; other
                        // errors keep their data, converted to entities.
                        when(resource.error) {
                            is NoSuchElementException -> {
                                Resource.success(emptyList())
                            }
                            else -> {
                                Resource.error(resource.error, resource.data?.map(AmenityCategory::toEntity))
                            }
                        }
                    }
                    Status.SUCCESS -> {
                        Resource.success(resource.data?.map(AmenityCategory::toEntity))
                    }
                }
                result
            }
    }

    /**
     * Signals that no further pages can be loaded.
     */
    class AmenitiesAllEntitiesException : RuntimeException()
}
