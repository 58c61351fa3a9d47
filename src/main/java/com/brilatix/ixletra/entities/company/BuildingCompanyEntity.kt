/*
 * Nullable, Java-serializable record of a company's place in a building, with role flags, linking
 * ids and timestamps kept as strings.
 */
package com.brilatix.ixletra.entities.company

import java.io.Serializable

/**
 * Fields typed Any? keep whatever value they were given, and Java serialization throws
 * NotSerializableException if such a value is not Serializable.
 */
data class BuildingCompanyEntity(
    val isServiceProvider: Boolean?,
    val id: Long?,
    val uuid: String?,
    val floor: Any?,
    val suite: Any?,
    val headquarters: Boolean?,
    val directions: Any?,
    val isGeneralProvider: Boolean?,
    val isWellnessProvider: Boolean?,
    val isTenant: Boolean?,
    val isVendor: Boolean?,
    val employeeCount: Any?,
    val occupiedSquareFeet: Any?,
    val leaseRenewalDate: Any?,
    val capacity: Any?,
    val cutoffTime: Any?,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: Any?,
    val companyId: Int?,
    val buildingId: Int?,
    val businessSectorId: Any?
) : Serializable
