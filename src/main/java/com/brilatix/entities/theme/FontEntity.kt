/*
 * Holds a font's source URL and family name, both optional.
 */
package com.brilatix.entities.theme

import java.io.Serializable

data class FontEntity(
    val url: String?,
    val fontFamily: String?,
) : Serializable
