/*
 * Serializable holder for an optional resolver list that defaults to empty when "resolvers" is
 * absent.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Execution(
    @Json(name = "resolvers") val resolvers: List<Resolver>? = emptyList()
): Serializable
