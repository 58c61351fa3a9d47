/*
 * Hosts a Google Maps MapView inside a custom view, passes screen lifecycle calls on to it, and
 * keeps a GoogleMap handle once the asynchronous map is ready. onScreenStarting attaches the
 * MapView, runs onPreCreate when no handle exists yet, and then runs onCreate. onCreate installs
 * the camera and click listeners, applies the config and subscribes to the model. Camera and click
 * events reach the view model as Actions. The user location is projected to screen pixels and
 * stored relative to the view's center, so layout passes can reposition the dot, while
 * setContentDescription decides whether the pin and dot are exposed to accessibility.
 */
package com.dorralio.nxtenterprise.location

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.accessibility.ViewAccessibilityData
import com.dorralio.nxtenterprise.accessibility.applyAccessibilityData
import com.dorralio.nxtenterprise.customviews.baseui.LsUserLocationDot
import com.dorralio.nxtenterprise.customviews.children
import com.dorralio.nxtenterprise.customviews.getCorrectHeight
import com.dorralio.nxtenterprise.customviews.getCorrectWidth
import com.dorralio.nxtenterprise.customviews.descendants
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Scoped with javax.inject Singleton for the injected Application constructor at the bottom, while
 * the JvmOverloads constructor still lets layouts inflate it.
 */
@Singleton
class LsGoogleMapView @JvmOverloads constructor(context: Context,
                                                attributeSet: AttributeSet? = null,
                                                defStyle: Int = 0) :
        LsAbstractMapView<LsGoogleMapModel, LsGoogleMapVM>(context, attributeSet, defStyle) {

    /** This is the google handle to our map.  It is null until the map is ready and again after
     * onDestroy(), so it could be null when we call functions on it.  If that's ever a problem,
     * consider using doOnMapCreated to do it safely */
    internal var googleMap: GoogleMap? = null

    /** This is to help us know if the map is currently in the lifecycle method resume()*/
    private var isResumed = false

    /** This records the last position of the user dot in relative position to this view*/
    private var relativeUserDotPosition = Point(0, 0)

    /** This is the maps handle to the MapView.  The lifecycle methods of the Activity are passed
     * through to it.
     **/
    internal val mapView = MapView(context)

    /**
     * Built only on the first address lookup.
     */
    private val geocoder by lazy { LsGeocoder(context) }

    /** Whether the pin and user dot should be exposed to accessibility services */
    private var visibleForAccessibility = true

    /**
     * View-specific actions sent through vm.handleActions alongside the base class actions; the
     * three camera actions come from the listeners set in onCreate.
     */
    sealed class Actions : LsAbstractMapView.Actions() {
        object CameraStartedToMove : Actions()
        object CameraMoving : Actions()
        object CameraStoppedMoving : Actions()
        object FullscreenMapStarting : Actions()
    }

    init {
        // Attaching to this view is what lets findViewById below locate map_pin, user_dot and the
        // frames.
        LayoutInflater.from(context).inflate(R.layout.ls_google_map_view, this, true)
    }

    /**
     * The MapView is started and resumed before the map handle arrives, and isResumed is set so
     * onScreenStartingWithMapCreated does not start it a second time. The async callback replaces
     * any handle already stored by onPreCreate.
     */
    private fun onCreate() {
        mapView.onStart()
        mapView.onResume()
        isResumed = true
        mapView.getMapAsync { googleMap ->
            this.googleMap = googleMap
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))

            // Only user gestures turn on isGesturable, notify the view model and lift the pin;
            // camera moves made in code with moveCamera do not.
            googleMap.setOnCameraMoveStartedListener { cause ->
                if (cause == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                    alterConfig { it.copy(isGesturable = true) }
                    vm.handleActions(Actions.CameraStartedToMove)

                    if (config.pinVisible) {
                        MapPinManager.animatePinUp(findViewById(R.id.map_pin))
                    }
                }
            }

            googleMap.setOnCameraMoveListener {
                vm.handleActions(Actions.CameraMoving)
            }

            // Idle fires after every camera movement, including moves made in code, so the pin is
            // dropped back down here whenever it is shown.
            googleMap.setOnCameraIdleListener {
                if (config.pinVisible) {
                    MapPinManager.animatePinDown(findViewById(R.id.map_pin))
                }
                vm.handleActions(Actions.CameraStoppedMoving)
            }

            googleMap.setOnMapClickListener { latLng ->
                onMapClicked(Location.from(latLng))
            }

            // for accessibility, we want the whole mapview invisible
            mapView.descendants.forEach { it.applyAccessibilityData(ViewAccessibilityData.invisible) }

            // Config is applied again here because applyConfig skips the UI settings and pin or
            // dot visibility while googleMap is still null.
            applyConfig(config)
            zoomTo(config.defaultZoom)

            // Subscribing only after the handle exists lets the user dot projection and the camera
            // restore actually reach the map, and only then is a callback stored by doOnMapCreated
            // run.
            subscribeToModel()
            onMapCreatedCallback()
        }
    }

    /** If the onPause/onResume/onStop/onStart lifecycle methods have been called already, do nothing
     * If for whatever reason these haven't been called and we are starting up, lets call them*/
    private fun onScreenStartingWithMapCreated() {
        // Restarts the MapView and resubscribes only after onLeavingScreen has cleared isResumed.
        if (!isResumed) {
            Timber.d("onResume() called")
            mapView.onStart()
            mapView.onResume()
            isResumed = true
            subscribeToModel()
        }
    }


    /// MAP METHODS===================================

    override fun centerAtPosition(location: Location) {
        // The camera jumps without animation; with a null handle it stays where it is, but the
        // view model is still told about the new center.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(location.toLatLng()))
        vm.handleActions(LsAbstractMapView.Actions.CenterLocationUpdated(location))
        vm.handleActions(Actions.CameraMoving)
    }

    /** Runs the callback right away if the map already exists, otherwise keeps it to be run once
     * the map has been created*/
    fun doOnMapCreated(callback: () -> Unit) {
        // Only one pending callback is held, so a second call made before the map is ready
        // replaces the first.
        if (googleMap != null) callback()
        else onMapCreatedCallback = callback
    }

    /**
     * When the geocoder returns null, onNewAddress is not called and null is returned to the
     * caller.
     */
    override suspend fun lookUpAddress(location: Location): String? {
        val address = geocoder.getFullAddress(location)
        address?.let {
            onNewAddress(it)
        }
        return address
    }

    override fun onActivityStarting() {
        mapView.onStart()
    }

    override fun onActivityStopping() {
        mapView.onStop()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        // Once the handle is cleared, every googleMap?. call in this class becomes a no-op.
        googleMap = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The dot's position depends on this view's width and height, so it is recomputed on every
        // layout pass.
        setUserDotPosition()
    }

    override fun onLeavingScreen() {
        super.onLeavingScreen()
        // Clearing the flag is what makes the next onScreenStartingWithMapCreated restart the
        // MapView and resubscribe to the model.
        isResumed = false

        mapView.onPause()
        mapView.onStop()

        // Stops model updates from reaching this view while it is off screen.
        vm.model.unsubscribeAll()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onUserLocationUpdated(location: Location) {
        vm.handleActions(LsAbstractMapView.Actions.UserLocationUpdated(location))
    }

    /**
     * Turns a screen point into an offset from the view's center; for a 200x100 view, point (150,
     * 80) becomes (50, 30).
     */
    private fun relativeToCenter(p: Point, view: View): Point {
        return Point(p.x - view.getCorrectWidth() / 2,
                p.y - view.getCorrectHeight() / 2)
    }

    private fun setAccessibilityData() {
        if (visibleForAccessibility) {
            findViewById<AppCompatImageView>(R.id.map_pin).apply {
                contentDescription = context.getString(R.string.acc_target_location)
                applyAccessibilityData(ViewAccessibilityData.important)
            }

            findViewById<LsUserLocationDot>(R.id.user_dot).apply {
                contentDescription = context.getString(R.string.acc_your_location)
                applyAccessibilityData(ViewAccessibilityData.important)
            }
        }
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // A null description hides the whole subtree and clears visibleForAccessibility, so later
        // setAccessibilityData calls leave the pin and dot hidden.
        if (contentDescription == null) {
            visibleForAccessibility = false

            descendants.forEach { it.applyAccessibilityData(ViewAccessibilityData.invisible) }
        } else {
            visibleForAccessibility = true
            applyAccessibilityData(ViewAccessibilityData.important)
            super.setContentDescription(contentDescription)
            setAccessibilityData()
        }
    }

    /**
     * Converts the stored center offset back into view coordinates. For offset (50, 30) in a
     * 200x100 view, x = 150 - OFFSET and y = 80 - OFFSET.
     */
    private fun setUserDotPosition() {
        findViewById<LsUserLocationDot>(R.id.user_dot).apply {
            x = (relativeUserDotPosition.x.plus(this@LsGoogleMapView.getCorrectWidth() / 2)).toFloat() - LsUserLocationDot.OFFSET
            y = (relativeUserDotPosition.y + this@LsGoogleMapView.getCorrectHeight() / 2).toFloat() - LsUserLocationDot.OFFSET
        }
    }


    internal fun subscribeToModel() {
        with(vm.model) {
            // On resubscribe, the camera goes back to the last pin location.
            lastPinLocation.value?.let {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLng(it.toLatLng()))
            }

            userDotLocation.subscribeWith { location ->
                googleMap?.let {
                    relativeUserDotPosition = relativeToCenter(
                            it.projection.toScreenLocation(location.toLatLng()), this@LsGoogleMapView)
                    setUserDotPosition()
                }
            }

            // Replies to the request with the camera's current target as the new center.
            requestMapCameraLocation.subscriber = {
                googleMap?.let {
                    vm.handleActions(LsAbstractMapView.Actions.CenterLocationUpdated(Location.from(it.cameraPosition.target)))
                }
            }

            // The lookup runs in a main-thread coroutine, and its result is delivered through
            // onNewAddress.
            requestAddressUpdate.subscribeWith { location ->
                launchCoroutineOnMain { lookUpAddress(location) }
            }

            // A stale address is reported to listeners as an empty string.
            addressIsStale.subscriber = {
                this@LsGoogleMapView.onNewAddress("")
            }

            setAccessibilityData()
        }
    }

    /** These methods are important for keeping the mapView at sync with this module */

    override fun applyConfig(config: LsMapConfig) {
        super.applyConfig(config)
        // Before the map is ready, only the base config is stored, and onCreate applies it again
        // later.
        googleMap?.let { googleMap ->

            with(googleMap.uiSettings) {
                isScrollGesturesEnabled = config.isGesturable
                isZoomGesturesEnabled = config.isGesturable
            }

            findViewById<FrameLayout>(R.id.map_pin_frame).showOrHide(config.pinVisible)

            findViewById<LsUserLocationDot>(R.id.user_dot).showOrHide(config.userDotVisible)
        }

        setAccessibilityData()
    }

    /*************** Callbacks ***************/
    private var onMapCreatedCallback = {}
    /**
     * No-op defaults, so events that fire before a listener is assigned are dropped.
     */
    override var onNewAddress: (String) -> Unit = { }
    override var onMapClicked: (Location) -> Unit = {}

    /******************** Stuff for LSAppLifecycle ***************/

    override fun onScreenStarting(vm: LsGoogleMapVM) {
        this.vm = vm
        // Registers this view on the session's activity wrapper.
        AppSession.activityWrapper?.mapView = this


        findViewById<FrameLayout>(R.id.google_map_frame).let {
            // Adds the MapView only once, at index 0, so that it stays beneath the pin and dot
            // when onScreenStarting runs again.
            if (!it.children.any { it is MapView })
                findViewById<FrameLayout>(R.id.google_map_frame).addView(mapView, 0)
        }

        launchCoroutineOnMain {
            // mapView.onCreate runs only when no handle exists yet.
            if (googleMap == null) {
                onPreCreate()
            }
            onCreate()
        }

        // Runs at once if a handle exists; otherwise it is stored and run at the end of onCreate's
        // map callback, where isResumed has normally already been set.
        doOnMapCreated {
            onScreenStartingWithMapCreated()
        }

    }

    /** Creates the MapView and keeps the GoogleMap handle once it is ready*/
    suspend fun onPreCreate() {
        // No saved state is handed to the MapView.
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap -> this.googleMap = googleMap }
    }


    /********************** Stuff for Fullscreen Map **************************/

    fun setDisabledUi() {
        applyAccessibilityData(ViewAccessibilityData.invisible)
        // Hides the pin and turns off scroll and zoom gestures through the config.
        alterConfig { it.copy(pinVisible = false, isGesturable = false) }
    }

    fun setForbiddenUi() {
        centerAtPosition(NOT_PERMITTED_LOCATION)
        // Storing the zoom as defaultZoom means a later onCreate, which zooms to
        // config.defaultZoom, keeps this zoom level.
        alterConfig { it.copy(defaultZoom = NOT_PERMITTED_ZOOM) }
        zoomTo(NOT_PERMITTED_ZOOM)
    }

    fun isResumed() = isResumed

    fun showLocationOrDisable(location: Location?) {
        if (location != null) {
            // A non-null location turns the map back on, centers and zooms it, and moves the user
            // dot there.
            applyConfig(LsMapConfig.enabledGoogleMap)
            centerAtPosition(location)
            zoomTo(DEFAULT_ZOOM)
            onUserLocationUpdated(location)
        } else {
            setForbiddenUi()
            setDisabledUi()
        }
    }

    override fun showLocationWithRect(locationWithRect: LocationWithRect) {
        // Fits the bounds with zero padding, then recenters on the featured location while keeping
        // the zoom chosen for the bounds.
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(locationWithRect.latLngBounds, 0))
        centerAtPosition(locationWithRect.featuredLocation)
    }

    fun zoomTo(zoomLevel: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    /** Google map stuff for Fullscreen map*/

    @Inject constructor(app: Application) : this(app, null, 0) {
        // Prepares the map as soon as the instance is injected, before any screen starts.
        launchCoroutineOnMain {
            onPreCreate()
        }
    }

    companion object {
        const val DEFAULT_ZOOM = 16f
        const val NOT_PERMITTED_ZOOM = 2.5f
        val NOT_PERMITTED_LOCATION = Location(42.749372, -98.032787)
    }

}
