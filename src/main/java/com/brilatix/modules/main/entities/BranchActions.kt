/*
 * Serializable, Moshi-adapted holder of deep-link actions; booking details default to null when
 * absent.
 */
package com.brilatix.modules.main.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BranchActions(
    @Json(name = "showBookingDetails")
    val showBookingDetails: DeepLinkShowBookingDetails? = null,
) : Serializable
