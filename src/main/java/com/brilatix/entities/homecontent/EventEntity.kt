/*
 * Wraps an optional event post so that it can be Java-serialized.
 */
package com.brilatix.entities.homecontent

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class EventEntity(val data: EventPostEntity?) : Serializable
