package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Links of the neighbouring pages of a vendor list; null at either end.
 */
data class Paging(
    @Json(name = "previous") val previous: String? = null,
    @Json(name = "next") val next: String? = null
) : Serializable
