/*
 * Declares Retrofit suspend calls that read shuttle data at increasing depth: all routes, one
 * route, one path within a route, and one stop within a path. Each braced segment is filled from
 * the matching @Path argument, and the response body is parsed into the declared return type.
 */
package com.brilatix.app.data.shuttle.services

import com.brilatix.app.data.shuttle.entities.InboundOutboundRoutesResponse
import com.brilatix.app.data.shuttle.entities.RouteResponse
import com.brilatix.app.data.shuttle.entities.RoutesResponse
import com.brilatix.app.data.shuttle.entities.StopResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface ShuttleApiService {
    @GET("api/shuttle/routes")
    suspend fun getRoutes(): RoutesResponse

    @GET("api/shuttle/routes/{routeId}")
    suspend fun getRoute(@Path("routeId") routeId: String): RouteResponse

    @GET("api/shuttle/routes/{routeId}/paths/{pathId}")
    suspend fun getInboundOutboundRoutes(
        @Path("routeId") routeId: String,
        @Path("pathId") pathId: String
    ): InboundOutboundRoutesResponse

    /**
     * All three identifiers are required, and Retrofit URL-encodes each value before inserting it
     * into the path.
     */
    @GET("api/shuttle/routes/{routeId}/paths/{pathId}/stops/{stopId}")
    suspend fun getStop(
        @Path("routeId") routeId: String,
        @Path("pathId") pathId: String,
        @Path("stopId") stopId: String
    ): StopResponse
}
