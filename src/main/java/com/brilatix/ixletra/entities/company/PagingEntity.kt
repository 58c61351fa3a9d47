/*
 * Holds two nullable strings, previous and next, as one serializable value.
 */
package com.brilatix.ixletra.entities.company

import java.io.Serializable

data class PagingEntity(
        val previous: String?,
        val next: String?
) : Serializable
