package com.dorralio.nxtenterprise.enterprisemodels.organizations

import com.squareup.moshi.JsonClass

/**
 * Location represents a set of coordinates indicating a geographical location.
 */
@JsonClass(generateAdapter = true)
data class Location(
    /**
     * Latitude of the location
     */
    val latitude: Double,
    /**
     * Longitude of the location
     */
    val longitude: Double
)
