/*
 * Holds optional utility button context, carried as utilityButtonProperties in
 * TrackEntityPropertiesV2, with every field defaulting to null.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class UtilityButtonProperties(
    val utilityButtonUuid: String? = null,
    val appInstanceConfigUuid: String? = null,
    val vertical: String? = null
) : Serializable
