/*
 * Models the initialization payload: two tokens, brand, starting route, and optional theme, user
 * and building objects.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so the adapter may leave out any key.
 */
@JsonClass(generateAdapter = true)
data class InitDataResponse(
    @Json(name = "session_token")
    val sessionToken: String? = null,
    @Json(name = "jwt_token")
    val jwtToken: String? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "initial_route")
    val initialRoute: String? = null,
    @Json(name = "theme")
    val theme: InitDataResponseTheme? = null,
    @Json(name = "user")
    val user: InitDataResponseUser? = null,
    @Json(name = "building")
    val building: InitDataResponseBuilding? = null,
)
