/*
 * Holds the auth URL request fields with all-null defaults, so callers set only what they need,
 * then hands them to the data layer via toData.
 */
package com.brilatix.ixletra.entities.vendor

import com.brilatix.ixletra.data.entities.vendor.ProviderAuthUrlRequest

import java.io.Serializable

data class ProviderAuthUrlRequestEntity(
    val vertical: String? = null,
    val ownerType: String? = null,
    val ownerUuid: String? = null,
    val redirectUrl: String? = null,
) : Serializable {
    companion object {}

    /**
     * Copies all four fields one to one; nulls pass through unchanged.
     */
    fun toData() = ProviderAuthUrlRequest(
        vertical = vertical,
        ownerType = ownerType,
        ownerUuid = ownerUuid,
        redirectUrl = redirectUrl
    )
}
