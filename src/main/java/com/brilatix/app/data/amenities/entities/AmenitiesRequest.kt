/*
 * Identifies one page of amenities for a building. Only the offset varies between pages, and the
 * page size is fixed at 20. Equals and hashCode compare all three values, so equal requests match
 * as keys.
 */
package com.brilatix.app.data.amenities.entities

class AmenitiesRequest(
    val buildingUuid: String,
    val offset: Int,
    ) {
    /**
     * The limit is not a constructor parameter, so every request asks for 20 items. For example,
     * offset 40 asks for the third page.
     */
    val limit = 20

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmenitiesRequest) return false
        if (buildingUuid != other.buildingUuid) return false
        if (limit != other.limit) return false
        return offset == other.offset
    }

    /**
     * The hash combines the same fields that equals compares, using a multiplier of 31, so equal
     * requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = buildingUuid.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }

    override fun toString(): String =
        "AmenitiesRequest(buildingUuid=$buildingUuid, limit=$limit, offset=$offset)"
}
