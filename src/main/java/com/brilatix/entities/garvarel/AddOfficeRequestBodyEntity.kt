/*
 * Groups the values of an office request, including a numeric priority id and a list of agreement
 * strings, into one serializable value.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class AddOfficeRequestBodyEntity (
    val companyUuid: String?,
    val buildingUuid: String?,
    val department: String?,
    val dateRequested: String?,
    val arrivalTime: String?,
    val priorityId: Int?,
    val reason: String?,
    val agreements: List<String>?
) : Serializable
