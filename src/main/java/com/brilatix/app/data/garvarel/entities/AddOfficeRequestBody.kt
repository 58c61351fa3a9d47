/*
 * Request body for adding an office, which Moshi serialises with snake_case JSON keys. Every field
 * is nullable and defaults to null, so any subset of them can be sent.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi codegen reads this annotation and uses the matching AddOfficeRequestBodyJsonAdapter for
 * this class.
 */
@JsonClass(generateAdapter = true)
data class AddOfficeRequestBody(

    @Json(name = "company_uuid")
    val companyUuid: String? = null,

    @Json(name = "building_uuid")
    val buildingUuid: String? = null,

    @Json(name = "department")
    val department: String? = null,

    @Json(name = "date_requested")
    val dateRequested: String? = null,

    @Json(name = "arrival_time")
    val arrivalTime: String? = null,

    @Json(name = "priority_id")
    val priorityId: Int? = null,

    @Json(name = "reason")
    val reason: String? = null,

    @Json(name = "agreements")
    val agreements: List<String>? = null,

    ): Serializable
