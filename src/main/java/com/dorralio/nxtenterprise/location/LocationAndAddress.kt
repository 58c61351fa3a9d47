/*
 * Pairs coordinates with an optional address for Moshi JSON.
 */
package com.dorralio.nxtenterprise.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationAndAddress(
    val coordinates: Location,
    val address: String?
)
