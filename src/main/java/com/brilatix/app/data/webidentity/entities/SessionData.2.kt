package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A missing "session" key leaves session null through the default-argument constructor.
 */
@JsonClass(generateAdapter = true)
data class SessionData(
    @Json(name = "session")
    val session: Session? = null,
) : Serializable
