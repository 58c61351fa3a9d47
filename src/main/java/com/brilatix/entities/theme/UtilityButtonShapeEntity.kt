/*
 * Lists the utility button shapes, each with a text type, and converts each one to the matching
 * data-layer shape.
 */
package com.brilatix.entities.theme

import com.brilatix.app.data.theme.entities.UtilityButtonShape

enum class UtilityButtonShapeEntity(val type: String) {
    Rectangle("Rectangles"),
    Circle("Circles"),
    Grid("Grid");

    fun toDataEntity(): UtilityButtonShape {
        // The when has no else branch, so a new constant fails to compile until it is mapped here.
        return when(this) {
            Rectangle -> UtilityButtonShape.Rectangle
            Circle -> UtilityButtonShape.Circle
            Grid -> UtilityButtonShape.Grid
        }
    }

    companion object
}
