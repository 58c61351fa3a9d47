/*
 * Fetches shuttle routes, stops and inbound/outbound paths from ShuttleApiService and turns each
 * response payload into the matching entity type for ShuttleRepository callers. One-shot lookups
 * wrap a single service call in emitFlow and map its response. The route list instead goes through
 * the CoNetworkBoundResource base class: remoteResourceBinder supplies the remote fetch, and
 * observeRoutes reads from the inherited loadResource.
 */
package com.brilatix.app.data.shuttle.repositories

import com.brilatix.app.data.shuttle.entities.Route
import com.brilatix.app.data.shuttle.services.ShuttleApiService
import com.brilatix.core.data.repository.Resource
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.CoNetworkBoundResource
import com.brilatix.core.data.repository.coroutines.CoRemoteResourceBinder
import com.brilatix.core.utils.extensions.emitFlow
import com.brilatix.entities.shuttle.PathEntity
import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.services.ShuttleRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The base class is typed with Unit parameters because fetching the route list takes no arguments,
 * so callers pass Unit.
 */
class ShuttleRepositoryImpl @Inject constructor(val service: ShuttleApiService)  : CoNetworkBoundResource<Unit, List<Route>>(), ShuttleRepository{

    override fun loadInboundOutboundRoutes(
        departureStopMnemonic: String,
        arrivalStopMnemonic: String
    ): Flow<PathEntity> {
        // A missing responseData or path makes the !! throw inside the flow, so the collector gets
        // an exception instead of a value.
        return emitFlow { service.getInboundOutboundRoutes(departureStopMnemonic, arrivalStopMnemonic)}.map { it.responseData!!.path!!.toPathEntity() }
    }

    override fun remoteResourceBinder(): CoRemoteResourceBinder<Unit, List<Route>> {
        return object : CoRemoteResourceBinder<Unit, List<Route>> {
            override suspend fun getResource(params: Unit): Flow<List<Route>> {
                return emitFlow { service.getRoutes() }.map { it.responseData!!.routes!! }
            }
        }
    }

    override fun loadStop(routeMnemonic: String, direction: String, stopMnemonic: String): Flow<StopEntity> {
        return emitFlow { service.getStop(routeMnemonic, direction, stopMnemonic) }.map { it.responseData!!.stop!!.toEntity() }
    }

    override suspend fun observeRoutes(): Flow<Resource<List<RouteEntity>>> {
        return loadResource(Unit).map { resource ->
            val data = resource.data?.map { it.toEntity() }
            // Each status is rebuilt so that only the payload type changes from Route to
            // RouteEntity, while the error is carried over unchanged.
            when (resource.status) {
                Status.LOADING -> Resource.loading(data)
                Status.ERROR -> Resource.error(resource.error, data)
                Status.SUCCESS -> Resource.success(data)
            }
        }
    }

    override fun loadRoute(routeMnemonic: String): Flow<RouteEntity> {
        return emitFlow { service.getRoute(routeMnemonic)}.map { it.responseData!!.route!!.toEntity() }
    }

}
