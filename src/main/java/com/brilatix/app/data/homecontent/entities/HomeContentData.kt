/*
 * Holds a list of content items from JSON together with offset, count and total numbers, each null
 * when its key is absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class HomeContentData(
    @Json(name = "content") val contentEntities: List<HomeContent>? = null,
    @Json(name = "offset") val offset: Int? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "total") val total: Int? = null
) : Serializable
