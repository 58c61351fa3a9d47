/*
 * Serializable holder of nullable whitelabel data: iOS and Android URLs, an icon URL and a brand
 * identifier.
 */
package com.brilatix.entities.updateblocker

import java.io.Serializable

data class UpdateBlockerWhitelabelEntity(
    val uuid: String?,
    val iosUrl: String?,
    val androidUrl: String?,
    val iconUrl: String?,
    val brandIdentifier: String?
) : Serializable
