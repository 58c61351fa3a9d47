/*
 * Three optional boolean UI switches read from the JSON keys named in @Json. Each is null when the
 * server omits it, and the class can go through Java serialization.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UiEnablements(
    @Json(name = "show_notes")
    val showNotes: Boolean? = null,
    @Json(name = "use_subtotal_for_redemptions")
    val useSubtotalForRedemptions: Boolean? = null,
    @Json(name = "show_readiness_estimate")
    val showReadinessEstimate: Boolean? = null,
): Serializable
