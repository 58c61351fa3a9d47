package com.brilatix.entities.farm

import java.io.Serializable

/**
 * A backend farm the app can be pointed at; kept in preferences as JSON.
 */
data class FarmEntity(
    val url: String?,
    val description: String?,
) : Serializable
