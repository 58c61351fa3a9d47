/*
 * Holds sixteen nullable fields of one office request record, which Moshi maps to snake_case JSON
 * keys through OfficeRequestJsonAdapter. It implements java.io.Serializable, and every property
 * type is a String, Int or String array, all of which are serializable. Its equals and hashCode
 * use the same five fields, which keeps the rule that equal objects have equal hashes.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Arrays

@JsonClass(generateAdapter = true)
class OfficeRequest(@Json(name = "uuid") val uuid: String?,
                             @Json(name = "user_uuid") val userUuid: String?,
                             @Json(name = "user_first_name") val userFirstName: String?,
                             @Json(name = "user_last_name") val userLastName: String?,
                             @Json(name = "company_uuid") val companyUuid: String?,
                             @Json(name = "building_uuid") val buildingUuid: String?,
                             @Json(name = "date_requested") val dateRequested: String?,
                             @Json(name = "arrival_time") val arrivalTime: String?,
                             @Json(name = "priority_id") val priorityId: Int?,
                             @Json(name = "reason") val reason: String?,
                             @Json(name = "department") val department: String?,
                             @Json(name = "approval_status_id") val approvalStatusId: Int?,
                             @Json(name = "agreements") val agreements: Array<String>?,
                             @Json(name = "created_at") val createdAt: String?,
                             @Json(name = "updated_at") val updatedAt: String?,
                             @Json(name = "deleted_at") val deletedAt: String?) : Serializable {
    // Equality and hash use only uuid, user, arrival time, priority and creation time.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check also covers null, since other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as OfficeRequest

        if (uuid != other.uuid) return false
        if (userUuid != other.userUuid) return false
        if (arrivalTime != other.arrivalTime) return false
        if (priorityId != other.priorityId) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fold as in OfficeCreateRequest, with null counting as 0. For example, with
        // only priorityId = 1 set, the result is 1 after the priority step and 31 after the
        // createdAt step.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (userUuid?.hashCode() ?: 0)
        result = 31 * result + (arrivalTime?.hashCode() ?: 0)
        result = 31 * result + (priorityId ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints all sixteen fields, including the ones equals ignores, and expands agreements
        // element by element through Arrays.toString.
        return "OfficeRequest(uuid=$uuid, userUuid=$userUuid, userFirstName=$userFirstName, " +
                "userLastName=$userLastName, companyUuid=$companyUuid, buildingUuid=$buildingUuid, " +
                "dateRequested=$dateRequested, arrivalTime=$arrivalTime, priorityId=$priorityId, " +
                "reason=$reason, department=$department, approvalStatusId=$approvalStatusId, " +
                "agreements=${Arrays.toString(agreements)}, createdAt=$createdAt, " +
                "updatedAt=$updatedAt, deletedAt=$deletedAt)"
    }
}
