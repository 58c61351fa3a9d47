/*
 * Serializable category title and two untyped image values.
 */
package com.brilatix.ixletra.entities.category

import java.io.Serializable

data class DisplayInfoEntity(
    val title: String?,
    val image1: Any?,
    val image2: Any?
) : Serializable
