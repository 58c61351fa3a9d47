/*
 * Holds the optional details of a content call-to-action. TrackEntityPropertiesV2 carries it as
 * contentCtaProperties.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class ContentCtaProperties(
    val contentUuid: String? = null,
    val ctaUrl: String? = null,
    val ctaType: String? = null,
    val ctaButtonLabel: String? = null
) : Serializable
