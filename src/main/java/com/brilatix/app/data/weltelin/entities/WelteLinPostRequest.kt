/*
 * Holds the query parameters for fetching one page of posts for a building, optionally filtered by
 * category. Value equality covers all four values.
 */
package com.brilatix.app.data.weltelin.entities

class WelteLinPostRequest(
    val buildingUuid: String,
    val offset: Int,
    val categoryUuid: String?,
) {
    /**
     * This is a fixed page size that callers cannot set, yet it is still part of equals, hashCode
     * and toString.
     */
    val limit: Int = 15

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelteLinPostRequest) return false

        if (buildingUuid != other.buildingUuid) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        if (categoryUuid != other.categoryUuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = buildingUuid.hashCode()
        result = 31 * result + limit
        result = 31 * result + offset
        // A null category contributes 0 to the hash.
        result = 31 * result + (categoryUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WelteLinPostRequest(buildingUuid=$buildingUuid, limit=$limit, offset=$offset, categoryUuid=$categoryUuid)"
    }
}
