package com.dorralio.nxtenterprise.location.autocomplete

import android.app.Application
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.dorralio.nxtenterprise.CoreResponse
import com.dorralio.nxtenterprise.R
import com.dorralio.nxtenterprise.location.Location
import com.dorralio.nxtenterprise.lsmodules.AppSession
import com.dorralio.nxtenterprise.utils.toCoreResponse

/**
 * A class to store a reference to [Places.createClient] and wrap [PlacesClient] calls in
 * suspending functions.
 * TODO There is no way to dispose of the PlacesClient, not sure if this is possible/necessary
 */
object PlacesClientHolder {

    /**
     * half the length of one side of the [RectangularBounds] region to bias autocomplete
     * suggestions toward, in degrees of latitude and longitude
     */
    private const val RECTANGULAR_BOUNDS_HALF_SIDE = 0.02f

    /**
     * Places must be initialized with the API key before createClient; the check skips this when
     * it is already initialized. The lazy delegate builds one client on first use and reuses it.
     */
    private val client: PlacesClient by lazy {
        if (!Places.isInitialized()) {
            Places.initialize(context, context.getString(R.string.GOOGLE_API_KEY))
        }
        Places.createClient(context)
    }

    /**
     * Resolved on first access, so AppSession.appDependencies must be set before either suspending
     * call runs.
     */
    private val context: Application by lazy {
        AppSession.appDependencies.application
    }

    /**
     * A suspending function that returns a list of [AutocompletePrediction]s based on [query],
     * biasing the search toward [centerLocation]
     */
    suspend fun getAutocompletePredictions(
        query: String,
        centerLocation: Location
    ): CoreResponse<List<AutocompletePrediction>> {
        // The bounds only bias results and do not restrict them. A center of (40.0, -75.0) gives
        // corners of about (39.98, -75.02) and (40.02, -74.98), a square of 0.04 degrees per side.
        return client.findAutocompletePredictions(
            FindAutocompletePredictionsRequest.builder()
                .setLocationBias(
                    RectangularBounds.newInstance(
                        LatLng(
                            centerLocation.latitude - RECTANGULAR_BOUNDS_HALF_SIDE,
                            centerLocation.longitude - RECTANGULAR_BOUNDS_HALF_SIDE
                        ),
                        LatLng(
                            centerLocation.latitude + RECTANGULAR_BOUNDS_HALF_SIDE,
                            centerLocation.longitude + RECTANGULAR_BOUNDS_HALF_SIDE
                        )
                    )
                )
                .setQuery(query)
                .build()
        ).toCoreResponse().map { response -> response.autocompletePredictions }
    }

    /**
     * Only the fields in placeFields are requested, so other fields on the returned Place are left
     * unset.
     */
    suspend fun getPlace(placeId: String, placeFields: List<Place.Field>): CoreResponse<Place> {
        return client.fetchPlace(
            FetchPlaceRequest.newInstance(placeId, placeFields)
        ).toCoreResponse().map { response -> response.place }
    }
}
