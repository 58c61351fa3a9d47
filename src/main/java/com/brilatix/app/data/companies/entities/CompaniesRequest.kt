/*
 * Carries the building, paging and filter values for one companies request; the public constructor
 * fixes the limit, so callers only supply the building, the offset and the optional filter.
 */
package com.brilatix.app.data.companies.entities

data class CompaniesRequest private constructor(
    val buildingUuid: String,
    val limit: Int,
    val offset: Int,
    val filteredTypes: String?,
) {
    // The page size is always 15
    constructor(buildingUuid: String, offset: Int, filteredTypes: String?) :
        this(buildingUuid, 15, offset, filteredTypes)
}
