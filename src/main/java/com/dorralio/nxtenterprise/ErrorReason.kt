/*
 * Holds a failure reason string; Moshi generates its JSON adapter from the annotation.
 */
package com.dorralio.nxtenterprise

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorReason(
    val reason: String
)
