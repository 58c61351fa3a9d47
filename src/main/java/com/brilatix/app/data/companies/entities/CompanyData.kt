/*
 * Holds a companies response of a data list, total and count numbers and paging links; each
 * property is nullable with a default of null or 0.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CompanyData(
        @Json(name = "data")
        val data: CompaniesList? = null,
        @Json(name = "total")
        val total: Int? = 0,
        @Json(name = "count")
        val count: Int? = 0,
        @Json(name = "paging")
        val paging: CompanyPaging? = null
): Serializable
