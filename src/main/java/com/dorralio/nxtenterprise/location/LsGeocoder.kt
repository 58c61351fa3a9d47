/*
 * Reverse-geocodes a location into an Android Address on the IO dispatcher, yielding null when the
 * geocoder throws or finds nothing. getFullAddress and getThoroughfare both go through getAddress
 * and format the result, either as all address lines joined or as a short street string.
 */
package com.dorralio.nxtenterprise.location

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.zensarix.androidannotations.OpenForTesting
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OpenForTesting
class LsGeocoder(context: Context) {

    private val geocoder = Geocoder(context, Locale.getDefault())

    @Inject
    constructor(app: Application) : this(app as Context)

    suspend fun getAddress(location: Location) = withContext(Dispatchers.IO) {
        try {
            @Suppress("DEPRECATION")
            geocoder.getFromLocation(location.latitude, location.longitude, 1).getOrNull(0)
        } catch (exception: Exception) {
            // Any exception from the platform geocoder becomes null, so callers only ever see a
            // missing address.
            null
        }
    }

    suspend fun getFullAddress(location: Location) = withContext(Dispatchers.IO) {
        getAddress(location)?.toSimpleString()
    }

    suspend fun getThoroughfare(location: Location) = withContext(Dispatchers.IO) {
        getAddress(location)?.toThoroughFare()
    }

    private fun Address.toThoroughFare(): String {
        return if (maxAddressLineIndex > -1) {
            getAddressLine(0)
                .split(", ")
                .first()
        } else if (!thoroughfare.isNullOrEmpty() && !subThoroughfare.isNullOrEmpty()) {
            "$subThoroughfare $thoroughfare"
        } else {
            ""
        }
    }

    /**
     * A max index of -1 gives an empty range and so "".
     */
    private fun Address.toSimpleString() = (0..maxAddressLineIndex)
        .flatMap { getAddressLine(it).toList() }
        .joinToString("")
}
