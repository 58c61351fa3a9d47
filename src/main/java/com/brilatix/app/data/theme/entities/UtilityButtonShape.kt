/*
 * Lists three utility button shapes, each holding its JSON type string, and maps each one to the
 * matching domain entity constant.
 */
package com.brilatix.app.data.theme.entities

import com.brilatix.entities.theme.UtilityButtonShapeEntity

enum class UtilityButtonShape(val type: String) {
    Rectangle("Rectangles"),
    Circle("Circles"),
    Grid("Grid");

    fun toDomainEntity(): UtilityButtonShapeEntity = when(this) {
        Rectangle -> UtilityButtonShapeEntity.Rectangle
        Circle -> UtilityButtonShapeEntity.Circle
        Grid -> UtilityButtonShapeEntity.Grid
    }

    companion object
}
