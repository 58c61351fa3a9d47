/*
 * Describes one amenity inside a category, with display text, image, weight, rating,
 * call-to-action link and an optional attached object.
 */
package com.brilatix.entities.amenities

import com.brilatix.entities.homecontent.AttachableEntity
import java.io.Serializable

/**
 * attachableType and attachableId sit beside the nested attachable object; all twelve properties
 * are nullable and take part in equals.
 */
data class AmenityEntity(val uuid: String?,
                         val name: String?,
                         val description: String?,
                         val imageUrl: String?,
                         val amenityWeight: Int?,
                         val userRating: Int?,
                         val ctaUrl: String?,
                         val ctaLabel: String?,
                         val attachableType: String?,
                         val attachableId: Long?,
                         val attachable: AttachableEntity?,
                         val imageAltText: String?) : Serializable
