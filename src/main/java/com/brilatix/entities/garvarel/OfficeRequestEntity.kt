/*
 * Holds one office request as a Serializable value whose fields are all nullable, so a partly
 * filled request can still be built and passed along whole.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

/**
 * Dates and times stay plain strings, so nothing here parses or checks their format, and
 * agreements may be null or empty.
 */
data class OfficeRequestEntity(val uuid: String?,
                               val userUuid: String?,
                               val userFirstName: String?,
                               val companyUuid: String?,
                               val buildingUuid: String?,
                               val department: String?,
                               val dateRequested: String?,
                               val arrivalTime: String?,
                               val priorityId: Int?,
                               val approvalStatusId: Int?,
                               val reason: String?,
                               val agreements: List<String>?,
                               val createdAt: String?,
                               val updatedAt: String?,
                               val deletedAt: String?): Serializable
