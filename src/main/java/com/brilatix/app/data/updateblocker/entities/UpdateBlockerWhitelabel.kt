/*
 * Serializable model of one whitelabel entry in the update-blocker response: five optional strings
 * read from snake_case JSON keys, each defaulting to null, plus a conversion to the domain
 * UpdateBlockerWhitelabelEntity.
 */
package com.brilatix.app.data.updateblocker.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UpdateBlockerWhitelabel(
    @Json(name = "uuid")
    val uuid: String? = null,
    @Json(name = "ios_url")
    val iosUrl: String? = null,
    @Json(name = "android_url")
    val androidUrl: String? = null,
    @Json(name = "icon_url")
    val iconUrl: String? = null,
    @Json(name = "brand_identifier")
    val brandIdentifier: String? = null,
) : Serializable {
    /**
     * Copies all five fields unchanged, nulls included, so the entity matches the parsed JSON
     * field for field.
     */
    fun toEntity(): UpdateBlockerWhitelabelEntity =
        UpdateBlockerWhitelabelEntity(
            uuid = uuid,
            iosUrl = iosUrl,
            androidUrl = androidUrl,
            iconUrl = iconUrl,
            brandIdentifier = brandIdentifier
        )
}
