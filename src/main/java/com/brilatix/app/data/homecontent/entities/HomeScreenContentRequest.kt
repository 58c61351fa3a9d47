/*
 * Holds buildingUuid, limit and offset for a home content request, with limit and offset
 * defaulting to zero.
 */
package com.brilatix.app.data.homecontent.entities

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class HomeScreenContentRequest (
    val buildingUuid: String? = null,
    val limit: Int = 0,
    val offset: Int = 0
)
