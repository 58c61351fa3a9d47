package com.brilatix.modules.community

import com.brilatix.entities.shuttle.RouteEntity
import com.brilatix.entities.shuttle.StopEntity
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.modules.shuttle.inboundoutbound.presenter.PathPresenter
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.modules.shuttle.routeinfo.presenter.RouteInfoPresenter
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.modules.shuttle.routes.presenter.RoutesPresenter
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.presenter.StopPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shuttle routes, a route's info, its outbound path's stops, and one stop. */
@RunWith(RobolectricTestRunner::class)
class ShuttleScreensTest {

    private val support = CommunityTestSupport()

    @After
    fun tearDown() = support.close()

    @Test
    fun routesThenPathStopsThenOneStop() = with(support) {
        val routes = RoutesPresenter(recorder(RoutesContract.Router::class.java), graph.shuttle, localization, graph.track,
            graph.scope, graph.dispatchers)
        routes.bindView(recorder(RoutesContract.View::class.java))
        routes.onViewCreated()
        @Suppress("UNCHECKED_CAST")
        val route = (awaitCall("showRoutes")[0] as List<RouteEntity>).single()
        assertEquals("Station loop", route.name)

        val info = RouteInfoPresenter(graph.shuttle, localization, graph.track, graph.scope, graph.dispatchers)
        info.bindView(recorder(RouteInfoContract.View::class.java))
        info.loadRoute(route.id!!)
        assertEquals(listOf("Outbound"), (awaitCall("showRoute")[0] as RouteEntity).paths!!.map { it.name })

        val path = PathPresenter(recorder(PathContract.Router::class.java), graph.shuttle, localization, graph.track,
            graph.scope, graph.dispatchers)
        path.bindView(recorder(PathContract.View::class.java))
        path.loadStops(route.id!!, route.paths!!.single().id!!)
        @Suppress("UNCHECKED_CAST")
        val stops = awaitCall("showStops")[0] as List<StopEntity>
        assertEquals(listOf("Central Station", "North Tower"), stops.map { it.name })

        val stop = StopPresenter(graph.shuttle, localization, graph.track, graph.scope, graph.dispatchers)
        stop.bindView(recorder(StopContract.View::class.java))
        stop.loadStop(route.id, route.paths!!.single().id, stops[1].id)
        assertEquals("North Tower", (awaitCall("showStop")[0] as StopEntity).name)
    }
}
