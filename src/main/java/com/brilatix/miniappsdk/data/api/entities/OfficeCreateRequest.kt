/*
 * Holds eight nullable request fields that Moshi maps to snake_case JSON keys through
 * OfficeCreateRequestJsonAdapter, so partial objects are accepted. Its equals and hashCode agree
 * on the same four fields, so two instances that differ only in arrival time, reason, department
 * or agreements count as equal in sets and maps.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Arrays

@JsonClass(generateAdapter = true)
class OfficeCreateRequest(@Json(name = "company_uuid") val companyUuid: String?,
                          @Json(name = "building_uuid") val buildingUuid: String?,
                          @Json(name = "date_requested") val dateRequested: String?,
                          @Json(name = "arrival_time") val arrivalTime: String?,
                          @Json(name = "priority_id") val priorityId: Int?,
                          @Json(name = "reason") val reason: String?,
                          @Json(name = "department") val department: String?,
                          @Json(name = "agreements") val agreements: Array<String>?) {
    // Equality and hash use only company, building, requested date and priority.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also rejects null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as OfficeCreateRequest

        if (companyUuid != other.companyUuid) return false
        if (buildingUuid != other.buildingUuid) return false
        if (dateRequested != other.dateRequested) return false
        if (priorityId != other.priorityId) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null. For example,
        // all four fields null gives 0, and only priorityId = 2 gives 2.
        var result = companyUuid?.hashCode() ?: 0
        result = 31 * result + buildingUuid.hashCode()
        result = 31 * result + (dateRequested?.hashCode() ?: 0)
        result = 31 * result + (priorityId ?: 0)
        return result
    }

    override fun toString(): String {
        // Arrays.toString lists the agreement strings; plain interpolation of an array would print
        // only its type and identity hash.
        return "OfficeCreateRequest(companyUuid=$companyUuid, buildingUuid=$buildingUuid, " +
                "dateRequested=$dateRequested, arrivalTime=$arrivalTime, priorityId=$priorityId, " +
                "reason=$reason, department=$department, agreements=${Arrays.toString(agreements)})"
    }
}
