package com.brilatix.entities.farm

import java.io.Serializable

/**
 * The environment (server url and branch) a farm resolves to; kept in preferences as JSON.
 */
data class EnvironmentEntity(
    val url: String?,
    val branch: String?,
) : Serializable
