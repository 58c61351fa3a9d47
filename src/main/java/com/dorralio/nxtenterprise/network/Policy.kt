/*
 * Holds one action string, and Moshi generates its JSON adapter from the annotation.
 */
package com.dorralio.nxtenterprise.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Policy(
    val action: String
)
