/*
 * Holds one company's record within a building, read from JSON through Moshi, with each property
 * bound to its snake_case key by @Json. Every property is nullable and defaults to null, so keys
 * missing from the JSON come back as null rather than failing the parse.
 */
package com.brilatix.ixletra.data.entities.company

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Properties typed Any? accept whatever JSON value arrives, such as a string, number, object or
 * null, and keep Moshi's generic form of it (a Double for a number). Serializable lets instances
 * go through Java object serialization.
 */
@JsonClass(generateAdapter = true)
data class BuildingCompany(
    @Json(name = "is_service_provider") val isServiceProvider: Boolean? = null,
    @Json(name = "id") val id: Long? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "floor") val floor: Any? = null,
    @Json(name = "suite") val suite: Any? = null,
    @Json(name = "headquarters") val headquarters: Boolean? = null,
    @Json(name = "directions") val directions: Any? = null,
    @Json(name = "is_general_provider") val isGeneralProvider: Boolean? = null,
    @Json(name = "is_wellness_provider") val isWellnessProvider: Boolean? = null,
    @Json(name = "is_tenant") val isTenant: Boolean? = null,
    @Json(name = "is_vendor") val isVendor: Boolean? = null,
    @Json(name = "employee_count") val employeeCount: Any? = null,
    @Json(name = "occupied_square_feet") val occupiedSquareFeet: Any? = null,
    @Json(name = "lease_renewal_date") val leaseRenewalDate: Any? = null,
    @Json(name = "capacity") val capacity: Any? = null,
    @Json(name = "cutoff_time") val cutoffTime: Any? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: Any? = null,
    @Json(name = "company_id") val companyId: Int? = null,
    @Json(name = "building_id") val buildingId: Int? = null,
    @Json(name = "business_sector_id") val businessSectorId: Any? = null
) : Serializable
