package com.brilatix.app.data.theme.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.FromJson

/**
 * Maps an incoming type string to its [UtilityButtonShape]. A value that matches no
 * [UtilityButtonShape] type is parsed as null.
 */
@StabilityInferred(parameters = 0)
class UtilityButtonShapeMoshiAdapter {
    /**
     * Matching is exact and case-sensitive. "Rectangle" or "circles" resolves to null, not to a
     * shape.
     */
    @FromJson
    fun fromJson(status: String): UtilityButtonShape? = when (status) {
        UtilityButtonShape.Rectangle.type -> UtilityButtonShape.Rectangle
        UtilityButtonShape.Circle.type -> UtilityButtonShape.Circle
        UtilityButtonShape.Grid.type -> UtilityButtonShape.Grid
        else -> null
    }
}
