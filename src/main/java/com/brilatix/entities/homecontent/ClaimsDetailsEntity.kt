/*
 * Holds claim counts and claimable status, all nullable; the no-argument constructor yields an
 * instance with every field null.
 */
package com.brilatix.entities.homecontent

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ClaimsDetailsEntity(
    val count: Int?,
    val userCount: Int?,
    val status: ClaimableStatusEntity?,
    val isClaimable: Boolean?
) : Serializable {
    constructor() : this(null, null, null, null)
}
