/*
 * Groups the optional sections of one tracking event: the screen, what started the session, and
 * one property block per feature. Each section defaults to null, and TrackEntityV2 holds one
 * instance as its properties.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class TrackEntityPropertiesV2(
    val screen: TrackScreensV2? = null,
    val sessionInitiator: TrackSessionInitiatorV2? = null,
    val content: TrackEntityPropertiesContentV2? = null,
    val merchantDirectoryProperties: MerchantDirectoryProperties? = null,
    val hidAccess: HidAccessProperties? = null,
    val utilityButtonProperties: UtilityButtonProperties? = null,
    val contentCtaProperties: ContentCtaProperties? = null
) : Serializable
