/*
 * Moshi-generated JSON model holding a UUID id and the creation Date.
 */
package com.dorralio.nxtenterprise.enterprisemodels.accounts

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CreateDeviceResponse(
    val id: UUID,
    val dateCreated: Date
)
