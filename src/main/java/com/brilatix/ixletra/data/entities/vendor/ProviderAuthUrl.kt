/*
 * Wraps a nullable URL string read from the JSON key url and converts it to a
 * ProviderAuthUrlEntity carrying the same url value.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.brilatix.ixletra.entities.vendor.ProviderAuthUrlEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProviderAuthUrl(
    @Json(name = "url")
    val url: String? = null
) : Serializable {

    fun toEntity() = ProviderAuthUrlEntity(url = url)
}
