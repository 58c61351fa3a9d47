package com.brilatix.zensarix

import android.app.Activity
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.androidmapsextensions.Circle
import com.androidmapsextensions.CircleOptions
import com.androidmapsextensions.GoogleMap
import com.dorralio.livesafesdk.base.ZensaRixSDK
import com.dorralio.safetymap.SafeMapActivity
import com.dorralio.safetymap.SafeMapContainerFragment
import com.dorralio.safetymap.SafetyMapFragment
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import com.google.maps.android.SphericalUtil
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import com.dorralio.nxtenterprise.location.LocationDelegateWithGoogleMap
import com.dorralio.nxtenterprise.location.LsGoogleMapView
import com.dorralio.nxtenterprise.location.LsLocationModel
import com.dorralio.nxtenterprise.location.LsLocationServices
import com.dorralio.nxtenterprise.location.LsLocationVM
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dorralio.safetymap.R as MapR

@RunWith(RobolectricTestRunner::class)
@Config(application = ZensarixTestApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ZensarixSafetyMapTest {

    private lateinit var hub: ZensarixHubSupport

    @Before
    fun setUp() {
        hub = ZensarixHubSupport()
        hub.backend.emergencyComms().configure("bld-north-0001", "42", "2125550100", null)
        hub.server.addGeofence(ZensarixHubSupport.ORG_ID, "Campus", 40.75, -73.99, 250.0, "#ff6663")
        hub.server.addPlace(ZensarixHubSupport.ORG_ID, "Security desk", "Lobby, open 24/7", 40.7501, -73.9901, "1 Main St")
    }

    @After
    fun tearDown() {
        hub.close()
    }

    @Test
    fun theSafetyMapShowsTheOrganisationsAreasAndPlaces() {
        val hubActivity = hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        val screen = Robolectric.buildActivity(SafeMapActivity::class.java, SafeMapActivity.createIntent(hubActivity, null))
            .setup().get()
        hub.waitUntil { true }
        val container = screen.supportFragmentManager.fragments.filterIsInstance<SafeMapContainerFragment>().single()
        val safetyMap = container.childFragmentManager.fragments.filterIsInstance<SafetyMapFragment>().single()

        // the maps SDK hands over its map: the campus area is drawn, and the layers button lists
        // the map's layers
        val map = FakeMap()
        safetyMap.onMapReady(map.proxy)
        hub.waitUntil { map.circles.size == 1 }
        container.requireView().findViewById<View>(MapR.id.safeMap_button_layers).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val layers = container.requireView().findViewById<RecyclerView>(MapR.id.safeMap_list_layers)
        hub.waitUntil { layers.childCount == 4 }
        assertEquals(listOf(MapR.string.zensarix_reports, MapR.string.safety_places, MapR.string.organization_places,
            MapR.string.organization_areas_of_interest).map { screen.getString(it) },
            (0 until 4).map { layers.getChildAt(it).findViewById<TextView>(MapR.id.tvLayerTitle).text.toString() })
        val campus = map.circles.single()
        assertEquals(250.0, campus.radius, 0.0)
        assertEquals(LatLng(40.75, -73.99), campus.center)
        // the organisation's places are asked for the user
        val userId = ZensaRixSDK.getInstance().user.id
        hub.waitUntil { hub.server.requests.contains("GET /users/$userId/safetymap/places") }

        // a tap inside the area shows it in the place sheet
        safetyMap.onMapClick(LatLng(40.7501, -73.9899))
        assertEquals("Campus", container.requireView().findViewById<TextView>(MapR.id.safeMap_bottomSheet_text_title).text.toString())
    }

    @Test
    fun theSafetyMapTurnedStaysOneMap() {
        val hubActivity = hub.openRegisteredHub()
        hub.callBackOnTheMainLooper()
        // the phone is turned: the screen is made anew from its saved state
        val screen = Robolectric.buildActivity(SafeMapActivity::class.java, SafeMapActivity.createIntent(hubActivity, null))
            .setup().recreate().get()
        hub.waitUntil { true }
        val containers = screen.supportFragmentManager.fragments.filterIsInstance<SafeMapContainerFragment>()
        assertEquals(1, containers.size)
        assertEquals(1, containers.single().childFragmentManager.fragments.filterIsInstance<SafetyMapFragment>().size)
    }

    @Test
    fun aMapScreenLeftStopsFollowingTheUsersLocationAndFollowsItAgainOnReturn() {
        val requested = mutableListOf<Any?>()
        val removed = mutableListOf<Any?>()
        val client = Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader,
            arrayOf(FusedLocationProviderClient::class.java)) { _, method, args ->
            when (method.name) {
                "requestLocationUpdates" -> requested += args!![1]
                "removeLocationUpdates" -> removed += args!![0]
            }
            if (method.returnType == Task::class.java) Tasks.forResult(null) else null
        } as FusedLocationProviderClient
        val clientFactory = LsLocationServices.getFusedLocationProviderClient
        LsLocationServices.getFusedLocationProviderClient = { client }
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            val vm = LsLocationVM(LsLocationModel())
            vm.handleActions(LsLocationVM.Actions.LocationPermissionUpdate(true))
            val screen = object : LocationDelegateWithGoogleMap(vm, activity) {
                override val mapFrame: ViewGroup? = null
                override val mapView: LsGoogleMapView? = null
                override val mapDisabledOverlay: View? = null
                override var locationDisabledText = ""
            }

            screen.enterScreen()
            assertEquals(1, requested.size)
            screen.leaveScreen()
            assertEquals(requested, removed)
            // back on the screen, the location is followed again, once
            screen.enterScreen()
            assertTrue(requested.size > 1)
            assertEquals(1, requested.size - removed.size)
        } finally {
            LsLocationServices.getFusedLocationProviderClient = clientFactory
        }
    }

    /**
     * Stands in for the map the maps SDK draws: records the areas drawn on it and answers what the
     * safety map asks of it (its visible region, its settings).
     */
    private class FakeMap {
        val circles = mutableListOf<Circle>()
        private val region = LatLngBounds(LatLng(40.74, -74.0), LatLng(40.76, -73.98))

        val proxy: GoogleMap = proxy(GoogleMap::class.java) { name, args ->
            when (name) {
                "addCircle" -> circle(args!![0] as CircleOptions).also { circles += it }
                "getProjection" -> construct(Projection::class.java, IProjectionDelegate::class.java,
                    proxy(IProjectionDelegate::class.java) { call, _ ->
                        if (call == "getVisibleRegion") VisibleRegion(region.southwest, LatLng(region.southwest.latitude, region.northeast.longitude),
                            LatLng(region.northeast.latitude, region.southwest.longitude), region.northeast, region) else null
                    })
                "getUiSettings" -> construct(UiSettings::class.java, IUiSettingsDelegate::class.java,
                    proxy(IUiSettingsDelegate::class.java) { _, _ -> null })
                "getCircles" -> circles.toList()
                else -> null
            }
        }

        private fun circle(options: CircleOptions): Circle = proxy(Circle::class.java) { name, args ->
            when (name) {
                "contains" -> SphericalUtil.computeDistanceBetween(options.center, args!![0] as LatLng) <= options.radius
                "getCenter" -> options.center
                "getRadius" -> options.radius
                "getData" -> options.data
                "isVisible" -> true
                else -> null
            }
        }

        private fun <T> construct(type: Class<T>, parameter: Class<*>, argument: Any): T =
            type.getDeclaredConstructor(parameter).apply { isAccessible = true }.newInstance(argument)

        @Suppress("UNCHECKED_CAST")
        private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>?) -> Any?): T =
            Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                answer(method.name, args) ?: when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    Integer.TYPE -> 0
                    else -> null
                }
            } as T
    }
}
