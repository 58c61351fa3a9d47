/*
 * Holds an enterprise's id and name as parsed from API JSON.
 */
package com.dorralio.nxtenterprise.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiEnterprise(
    val id: String,
    val name: String,
)
