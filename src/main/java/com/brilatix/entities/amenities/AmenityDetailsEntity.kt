/*
 * Carries the full detail record of one amenity: names, plain and HTML descriptions, image, icon,
 * type and directions, each possibly null.
 */
package com.brilatix.entities.amenities

import java.io.Serializable

/**
 * Several text fields pair with a companion ending in _uuid, such as name and name_uuid; equals
 * and hashCode compare all thirteen properties.
 */
data class AmenityDetailsEntity(val uuid: String?,
                                val slug: String?,
                                val name: String?,
                                val name_uuid: String?,
                                val description: String?,
                                val description_uuid: String?,
                                val html_description: String?,
                                val image_url: String?,
                                val image_url_uuid: String?,
                                val icon_class: String?,
                                val type: String?,
                                val directions: String?,
                                val imageAltText: String?) : Serializable
