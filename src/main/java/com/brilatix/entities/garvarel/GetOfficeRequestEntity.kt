/*
 * Bundles lookup parameters; only date is non-nullable, the rest may be null.
 */
package com.brilatix.entities.garvarel

data class GetOfficeRequestEntity (
    val companyUuid: String?,
    val buildingUuid: String?,
    val date: String,
    val userUuid: String?
)
