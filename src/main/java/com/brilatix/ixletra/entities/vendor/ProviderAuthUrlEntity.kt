/*
 * Wraps one nullable URL string in a Serializable value object.
 */
package com.brilatix.ixletra.entities.vendor

import java.io.Serializable

data class ProviderAuthUrlEntity(
    val url: String?
) : Serializable
