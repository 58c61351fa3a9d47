/*
 * Wraps a single status value in a serializable response object.
 */
package com.brilatix.entities.shared

import java.io.Serializable

data class StatusResponseEntity(
    val status: ResponseStatusEntity,
) : Serializable
