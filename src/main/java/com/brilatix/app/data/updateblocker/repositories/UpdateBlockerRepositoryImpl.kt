/*
 * Turns remote update-blocker data for an id into a flow of Resource objects holding whitelabel
 * entities. observeUpdateBlockers maps each emission from the base class's loadResource,
 * converting the payload and keeping its status and error. remoteResourceBinder is the override
 * through which this class gives its base class the fetch from UpdateBlockerApiService.
 */
package com.brilatix.app.data.updateblocker.repositories

import com.brilatix.app.data.updateblocker.entities.UpdateBlockerData
import com.brilatix.app.data.updateblocker.services.UpdateBlockerApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.brilatix.services.UpdateBlockerRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpdateBlockerRepositoryImpl @Inject constructor(
    private val service: UpdateBlockerApiService,
) : CoNetworkBoundResource<String, UpdateBlockerData?>(),
    UpdateBlockerRepository {

    override suspend fun observeUpdateBlockers(
        id: String
    ): Flow<Resource<List<UpdateBlockerWhitelabelEntity>?>> {
        return loadResource(id).map { resource ->
            val updateBlockerUpdateWhitelabels = resource.data?.data?.whitelabels?.map { it.toEntity() }
            // Status is carried over unchanged, so loading and error emissions still hold whatever
            // list was available alongside them.
            when (resource.status) {
                Status.LOADING -> Resource.loading(updateBlockerUpdateWhitelabels)
                Status.ERROR -> Resource.error(resource.error, updateBlockerUpdateWhitelabels)
                Status.SUCCESS -> Resource.success(updateBlockerUpdateWhitelabels)
            }
        }
    }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<String, UpdateBlockerData?> =
        object : CoRemoteResourceBinder<String, UpdateBlockerData?> {
            // Each call for an id wraps one service request in a flow via emitFlow.
            override suspend fun getResource(arg: String) = emitFlow { service.getBrandUpdateBlockerData(arg) }
        }
}
