/*
 * Footer setting for the web view; a missing show_on_load key leaves it null.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultFooter(
    @Json(name = "show_on_load") val showOnLoad: Boolean? = null
)
