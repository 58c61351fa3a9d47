/*
 * Wraps a single nullable post uuid in a Serializable data class.
 */
package com.brilatix.entities.weltelin

import java.io.Serializable

data class WelteLinUpdatePostEmailedStatusBodyEntity(
    val postUuid: String?
) : Serializable
