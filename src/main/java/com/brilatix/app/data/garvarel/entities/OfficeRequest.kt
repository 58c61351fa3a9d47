/*
 * Holds one office request as read from JSON, with every property nullable and defaulting to null,
 * so any key missing from the payload leaves that field null. toEntity copies all fields into
 * OfficeRequestEntity. Serializable lets instances travel through Java serialization.
 */
package com.brilatix.app.data.garvarel.entities

import com.brilatix.entities.garvarel.OfficeRequestEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * generateAdapter makes Moshi use OfficeRequestJsonAdapter, whose key list and reflective
 * constructor signature both follow this property order.
 */
@JsonClass(generateAdapter = true)
data class OfficeRequest(
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "user_uuid") val userUuid: String? = null,
    @Json(name = "user_first_name") val userFirstName: String? = null,
    @Json(name = "company_uuid") val companyUuid: String? = null,
    @Json(name = "building_uuid") val buildingUuid: String? = null,
    @Json(name = "department") val department: String? = null,
    @Json(name = "date_requested") val dateRequested: String? = null,
    @Json(name = "arrival_time") val arrivalTime: String? = null,
    @Json(name = "priority_id") val priorityId: Int? = null,
    @Json(name = "approval_status_id") val approvalStatusId: Int? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "agreements") val agreements: List<String>? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: String? = null
) : Serializable {

    /**
     * Arguments are positional, so reordering properties here or in OfficeRequestEntity would
     * silently swap same-typed values such as the leading strings.
     */
    fun toEntity() = OfficeRequestEntity(
        uuid,
        userUuid,
        userFirstName,
        companyUuid,
        buildingUuid,
        department,
        dateRequested,
        arrivalTime,
        priorityId,
        approvalStatusId,
        reason,
        agreements,
        createdAt,
        updatedAt,
        deletedAt
    )
}
