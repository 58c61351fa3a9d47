package com.dorralio.nxtenterprise.enterprisemodels.organizations.models

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * An organization as the enterprise server returns it.
 */
@JsonClass(generateAdapter = false)
data class Organization(
    val id: UUID,
    val name: String
)
