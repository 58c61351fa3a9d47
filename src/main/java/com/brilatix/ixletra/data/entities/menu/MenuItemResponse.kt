/*
 * Wraps the payload under the top-level "data" key. A missing key leaves responseData null.
 */
package com.brilatix.ixletra.data.entities.menu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuItemResponse(
    @Json(name = "data") val responseData: MenuItemResponseData? = null
) : Serializable
