/*
 * Optional image, name and uuid nested in BuildingEntity, which parcels it via Java serialization.
 */
package com.brilatix.core.entities.building

import java.io.Serializable

data class SecondaryContentEntity(
    val imageUrl: String? = null,
    val name: String? = null,
    val uuid: String? = null
): Serializable
