/*
 * Holds a type label and a list of numeric coordinate values, both nullable.
 */
package com.brilatix.ixletra.entities.company

import java.io.Serializable

data class CoordinatesEntity(
        val type: String?,
        val coordinates: List<Double>?
): Serializable
