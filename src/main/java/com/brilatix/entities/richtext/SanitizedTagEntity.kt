package com.brilatix.entities.richtext

import java.io.Serializable

/**
 * A tag the rich text renderer accepts for a building, as cached by SanitizedTagDao.
 */
data class SanitizedTagEntity(
    val uuid: String,
    val tag: String,
) : Serializable
