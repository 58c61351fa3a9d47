/*
 * Supplies a building's Organization by plugging a remote-only binder into the inherited
 * CoNetworkBoundResource machinery. The binder wraps the Retrofit call in a flow with emitFlow,
 * and fetchOrganization passes the building UUID to the inherited loadResource and reshapes each
 * Resource it emits. No state is held beyond the injected API service.
 */
package com.brilatix.zensarix.data.organizations.repositories

import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.zensarix.data.organizations.entities.Organization
import com.brilatix.zensarix.data.organizations.services.OrganizationApiService
import com.brilatix.zensarix.services.OrganizationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OrganizationRepositoryImpl @Inject constructor(
    private val apiService: OrganizationApiService,
): CoNetworkBoundResource<String, Organization>(), OrganizationRepository {

    override fun remoteResourceBinder(): CoRemoteResourceBinder<String, Organization> {
        return object : CoRemoteResourceBinder<String, Organization> {
            override suspend fun getResource(buildingUuid: String): Flow<Organization> = emitFlow { apiService.getOrganization(buildingUuid) }
        }
    }

    override suspend fun fetchOrganization(buildingUuid: String?): Flow<Resource<Organization>> {
        // Callers must pass a non-null UUID, because a null one throws NullPointerException here
        // before any flow exists.
        return loadResource(buildingUuid!!).map { resource ->
            when (resource.status) {
                // Each status is rebuilt into a fresh Resource with the same data, and only ERROR
                // also carries the error.
                Status.SUCCESS -> Resource.success(resource.data)
                Status.ERROR -> Resource.error(resource.error, resource.data)
                Status.LOADING -> Resource.loading(resource.data)
            }
        }
    }
}
