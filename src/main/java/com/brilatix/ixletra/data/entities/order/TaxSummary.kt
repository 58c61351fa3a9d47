/*
 * Holds a taxes total and an untyped list of tax entries, each null when its JSON key is missing.
 */
package com.brilatix.ixletra.data.entities.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaxSummary(
    @Json(name = "taxes_total")
    val taxesTotal: Int? = null,

    @Json(name = "taxes")
    val taxes: List<Any?>? = null
) : Serializable
