/*
 * Holds a vendor UI metadata response read from JSON, with every field nullable and defaulting to
 * null. toEntity maps it to UIMetadataResponseEntity for code outside the data layer.
 */
package com.brilatix.ixletra.data.entities.vendor

import com.brilatix.ixletra.entities.vendor.UIMetadataResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UIMetadataResponse(
    @Json(name = "enabled")
    val enabled: Int? = null,
    @Json(name = "app_name")
    val appName: String? = null,
    @Json(name = "app_key")
    val appKey: String? = null,
    @Json(name = "ui_metadata")
    val uiMetadata: UiMetadata? = null,
) : Serializable {

    /**
     * The nested uiMetadata goes through its own toEntity, and a missing block stays null in the
     * entity.
     */
    fun toEntity() = UIMetadataResponseEntity(
        enabled = enabled,
        appName = appName,
        appKey = appKey,
        uiMetadata = uiMetadata?.toEntity()
    )
}
