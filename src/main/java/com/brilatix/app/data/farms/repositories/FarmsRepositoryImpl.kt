/*
 * Serves farm data by plugging a one-shot API fetch into the network-bound resource base class and
 * converting its results to entity types. observeFarms goes through loadResource, which uses the
 * binder's getResource, and keeps each Resource's status; loadFarmDetails calls the service
 * directly.
 */
package com.brilatix.app.data.farms.repositories

import com.brilatix.app.data.farms.entities.Farm
import com.brilatix.app.data.farms.services.FarmsApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.entities.farm.EnvironmentEntity
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.services.FarmsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FarmsRepositoryImpl @Inject constructor(
    private val service: FarmsApiService
): CoNetworkBoundResource<Unit, List<Farm>>(), FarmsRepository {

    /**
     * The Unit parameter means every load asks for the same farm list.
     */
    override fun remoteResourceBinder(): CoRemoteResourceBinder<Unit, List<Farm>> {
        return object : CoRemoteResourceBinder<Unit, List<Farm>> {
            override suspend fun getResource(params: Unit): Flow<List<Farm>> {
                // The farms are fetched once and emitted as a single-value flow
                return flowOf(service.getFarms())
            }
        }
    }

    override suspend fun observeFarms(): Flow<Resource<List<FarmEntity>>> {
        return loadResource(Unit).map { resource ->
            val farms = resource.data?.map { FarmEntity(it.url, it.description) }
            // Each status maps to its own factory, so callers see the base class's status sequence
            // unchanged.
            when(resource.status) {
                Status.LOADING -> Resource.loading(farms)
                Status.ERROR -> Resource.error(resource.error, farms)
                Status.SUCCESS -> Resource.success(farms)
            }
        }
    }

    override suspend fun loadFarmDetails(url: String): EnvironmentEntity {
        // A fixed endpoint is passed together with the farm url.
        val environment = service.getEnvironment(
            "https://environment-api.example",
            url
        )
        // Only url and branch from the response reach the returned entity.
        return EnvironmentEntity(
            url = environment.url,
            branch = environment.branch
        )
    }
}
