/*
 * Holds one named amenity category with its weight, type name and nested amenities, as a
 * Serializable value.
 */
package com.brilatix.entities.amenities

import java.io.Serializable

data class AmenityCategoryEntity(val uuid: String?,
                                 val name: String?,
                                 val categoryWeight: Int?,
                                 val typename: String?,
                                 val amenities: List<AmenityEntity>?) : Serializable
