/*
 * Login response holding an optional user and an optional token. toAuthEntity maps it to
 * AuthEntity, and a missing user becomes null instead of an error.
 */
package com.brilatix.app.data.auth.entities

import com.brilatix.entities.auth.AuthEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Auth(
    @Json(name = "user") val user: UserAuth?,
    @Json(name = "token") val token: String?,
) : Serializable {
    fun toAuthEntity(): AuthEntity {
        return AuthEntity(
            user?.toEntity(),
            token,
        )
    }
}
