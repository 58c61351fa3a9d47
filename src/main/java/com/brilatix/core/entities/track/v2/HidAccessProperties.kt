/*
 * Holds the optional details of one access attempt. TrackEntityPropertiesV2 carries it as
 * hidAccess, and every field defaults to null, so callers set only the ones that apply.
 */
package com.brilatix.core.entities.track.v2

import java.io.Serializable

data class HidAccessProperties(
    val doorOpened: String? = null,
    val errorType: String? = null,
    val scanningType: String? = null,
    val scanTimestamp: Long? = null,
    val connectionStartTimestamp: Long? = null,
    val connectionEndTimestamp: Long? = null,
    val onboardingType: String? = null,
    val provider: String? = null,
    val credentialId: String? = null
) : Serializable
