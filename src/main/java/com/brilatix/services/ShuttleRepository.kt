/*
 * observeRoutes suspends and wraps route lists in Resource. The route, path and stop loads return
 * plain Flows without suspending, so their errors are not wrapped as Resource values. loadStop
 * needs the building, route and stop uuids together.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.shuttle.RouteEntity
import kotlinx.coroutines.flow.Flow

interface ShuttleRepository {

    suspend fun observeRoutes(): Flow<Resource<List<RouteEntity>>>

    fun loadRoute(routeUuid: String): Flow<com.brilatix.entities.shuttle.RouteEntity>

    fun loadInboundOutboundRoutes(routeUuid: String, pickupStopUuid: String): Flow<com.brilatix.entities.shuttle.PathEntity>

    fun loadStop(buildingUuid: String, routeUuid: String, stopUuid: String): Flow<com.brilatix.entities.shuttle.StopEntity>
}
