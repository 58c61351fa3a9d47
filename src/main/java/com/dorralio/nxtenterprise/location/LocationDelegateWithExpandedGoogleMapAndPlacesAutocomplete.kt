/*
 * Lays a Places autocomplete search field over an expanded Google map and ties the two together.
 * enterScreen injects the map view, styles the search card and sets up the field. When the user
 * searches, the results are centred on the current pin, else the pin cached when the query was
 * last cleared, else the last known location. A clicked suggestion fetches that place, moves the
 * map to it and reports its address to the view model. mapView is lateinit and only injected in
 * enterScreen, so enterScreen must run before any other member reads it.
 */
package com.dorralio.nxtenterprise.location

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.libraries.places.api.model.Place
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.customviews.dpToPx
import com.dorralio.nxtenterprise.customviews.isInsideView
import com.dorralio.nxtenterprise.customviews.showOrHide
import com.dorralio.nxtenterprise.customviews.compoundui.SearchEditTextWithAutocomplete
import com.dorralio.nxtenterprise.di.EnterpriseComponent
import com.dorralio.nxtenterprise.location.autocomplete.PlacesClientHolder
import com.dorralio.nxtenterprise.location.autocomplete.SearchEditTextWithPlacesAutocomplete
import com.dorralio.nxtenterprise.lsstyles.applyShadow
import com.dorralio.nxtenterprise.lsstyles.getLargeShadow
import com.dorralio.nxtenterprise.lsstyles.color.constantGradient
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain
import javax.inject.Inject

abstract class LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete(
    vm: LsLocationVM,
    activity: Activity
) : LocationDelegateWithExpandedGoogleMap(vm, activity) {

    abstract fun getMapLayout(): View?

    @Inject
    override lateinit var mapView: LsGoogleMapView

    override val addressCardViewWrapper: View? = null

    override val expandedMapRect: Rect? = null

    override val centerCardView: View? get() = root?.findViewById(R.id.center_on_user_card_clickable_area)

    override val mapFrame: ViewGroup? get() = root?.findViewById(R.id.map_frame)

    /**
     * A blank string is ignored, so a missing address never wipes text already in the field.
     */
    override fun setAddressText(text: String) {
        if (text.isNotBlank()) {
            root?.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view)?.text = text
        }
    }

    /**
     * Runs the callback at once, with no work of its own before navigating back.
     */
    override fun beforeNavigatingBack(cb: () -> Unit) {
        cb()
    }

    /**
     * The search field is visible only when the map state is MapStateEnabled and hidden in every
     * other state.
     */
    override fun displayMapStateExpanded(mapState: LsLocationModel.MapState) {
        super.displayMapStateExpanded(mapState)
        root?.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view)?.showOrHide(
            mapState == LsLocationModel.MapState.MapStateEnabled
        )
    }

    /**
     * Looks the field up through getMapLayout rather than root, and returns null if either the
     * layout or the field is absent.
     */
    fun getAutocompleteText(): String? = getMapLayout()?.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view)?.text

    @SuppressLint("ClickableViewAccessibility")
    override fun enterScreen() {
        // Injection comes first so mapView is initialised before the parent's enterScreen and the
        // setup below can touch it.
        EnterpriseComponent.instance.inject(this)
        super.enterScreen()


        root?.let { root ->
            val card = root.findViewById<FrameLayout>(R.id.autocomplete_card)
            card?.run {
                // The card gets the surface colour at level 0 as its background, with 4dp rounded
                // corners.
                background = (theme.colors.surface(0)).constantGradient().apply {
                    cornerRadius = 4.dpToPx().toFloat()
                }
                applyShadow(context.getLargeShadow())
            }

            root.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view)?.run {

                // Runs before each lookup. The fallback order means that after a cleared query
                // removes the pin, the cached pin still steers the next search, and the last known
                // location is used only when neither pin exists.
                beforeLookup = {
                    centerLocation = (
                        vm.model.mapModel.lastPinLocation.value ?: cachedPinLocation
                        ?: vm.model.lastLocation.data
                    )

                    if (it.isBlank()) {
                        // The pin is saved before clearLocation removes it, so it can still serve
                        // as the centre for later lookups.
                        vm.model.mapModel.lastPinLocation.value?.let { cachedPinLocation = it }

                        mapView.clearLocation()
                    }

                }

                // centerMapViewOnPlace suspends, so it is launched in a coroutine on the main
                // thread.
                onAutocompleteResultClicked = {
                    launchCoroutineOnMain {
                        centerMapViewOnPlace(it.placeId)
                    }
                }

                viewTreeObserver?.run {

                    // On the first pre-draw, this sets the hint and drops focus, then detaches
                    // itself. Returning true lets that frame draw.
                    addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            setHint(R.string.enter_address)
                            removeFocus()

                            // One-shot listener: detach from the captured observer, or the view's current one if it died
                            if (this@run.isAlive) {
                                this@run.removeOnPreDrawListener(this)
                            } else {
                                viewTreeObserver.removeOnPreDrawListener(this)
                            }

                            return true
                        }
                    })

                }
            }

            root.findViewById<FrameLayout>(R.id.touch_interceptor).setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    // Only an ACTION_DOWN that lands outside the search field clears its focus.
                    if (event.action == MotionEvent.ACTION_DOWN && !event.isInsideView(this@LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete.root?.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view))) {
                        this@LocationDelegateWithExpandedGoogleMapAndPlacesAutocomplete.root?.findViewById<SearchEditTextWithAutocomplete<*>>(R.id.autocomplete_view)?.removeFocus()
                    }

                    // Returning false leaves the touch unconsumed, so it still reaches the map
                    // underneath.
                    return false
                }
            })

            // The focus holder takes focus so the search field does not open focused.
            root.findViewById<FrameLayout>(R.id.focus_holder).requestFocus()
        }
    }

    fun setData(data: LocationAndAddress) {
        vm.handleActions(LsLocationVM.Actions.InitialLocationSet)

        data.address?.let { address ->
            root?.findViewById<SearchEditTextWithPlacesAutocomplete>(R.id.autocomplete_view)?.run {
                // The address and the centring are both posted, so they run only once the views
                // have processed their pending layout messages.
                post {
                    text = address
                }
            }
        }

        mapView.post {
            mapView.centerAtPosition(data.coordinates)
        }
    }

    private fun addressWithName(place: Place): String {
        // Only an establishment that has a name gets the name shown next to its address; any other
        // place yields just its address, or an empty string.
        return if ((place.types ?: emptyList()).contains(Place.Type.ESTABLISHMENT) && place.name != null) {
            activity.getString(R.string.place_name_and_address, place.name!!, place.address ?: "")
        } else {
            place.address ?: ""
        }
    }

    /**
     * The pin location saved the last time the query was blanked, used as a fallback centre for
     * lookups.
     */
    private var cachedPinLocation: Location? = null

    suspend fun centerMapViewOnPlace(placeId: String) {

        val fieldsToQuery =
            listOf(Place.Field.VIEWPORT, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.TYPES)
        // If the fetch fails, nothing happens. On success, a place with a viewport is fitted to
        // that rect, and one without a viewport is centred on its coordinates.
        PlacesClientHolder.getPlace(placeId, fieldsToQuery)
            .doIfSuccessful { place ->
                place.latLng?.let { latLng ->
                    place.viewport?.let { viewport ->
                        mapView.showLocationWithRect(LocationWithRect.fromGoogleModels(viewport, latLng))
                    } ?: mapView.centerAtPosition(Location.from(latLng))

                    mapView.alterConfig {
                        it.copy(
                            pinVisible = true
                        )
                    }
                }

                // This sits outside the latLng check, so the address is reported even when the
                // place has no coordinates.
                vm.handleActions(LsLocationVM.Actions.AddressUpdatedFromMap(addressWithName(place)))

            }

    }
}
