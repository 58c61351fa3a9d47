/*
 * Data class decoded by a Moshi-generated adapter from an object with id, post_id, sender_uuid,
 * updated_at and created_at keys. Every property defaults to null, so a missing key and a JSON
 * null give the same value. Timestamps stay unparsed strings.
 */
package com.brilatix.app.data.weltelin.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WelteLinUpdatePostEmailedStatusResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "post_id") val postId: Long? = null,
    @Json(name = "sender_uuid") val senderUuid: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "created_at") val createdAt: String? = null
) : Serializable
