/*
 * Nullable response fields: enabled as Int, app name, key, and nested UiMetadataEntity.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable

data class UIMetadataResponseEntity(
    val enabled: Int?,
    val appName: String?,
    val appKey: String?,
    val uiMetadata: UiMetadataEntity?
) : Serializable
