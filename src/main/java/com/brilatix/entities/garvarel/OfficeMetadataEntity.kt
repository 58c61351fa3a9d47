/*
 * Pairs a building capacity with a count of approved requests, both nullable.
 */
package com.brilatix.entities.garvarel

import java.io.Serializable

data class OfficeMetadataEntity (
    val buildingCapacity: Int?,
    val approvedRequestsCount: Int?
) : Serializable
