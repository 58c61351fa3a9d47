/*
 * Maps the theme's utility button shape to the adapter's button style. A null theme, a null shape
 * or any other shape yields DEFAULT.
 */
package com.brilatix.modules.home.view

import com.brilatix.entities.theme.ThemeEntity
import com.brilatix.entities.theme.UtilityButtonShapeEntity
import com.brilatix.modules.home.adapter.utilitybuttons.UtilityButtonStyle

class UtilityButtonStyleProvider(private val theme: ThemeEntity?) : () -> UtilityButtonStyle {
    override fun invoke(): UtilityButtonStyle {
        return when (theme?.utilityButtonShape) {
            UtilityButtonShapeEntity.Circle -> UtilityButtonStyle.CIRCLE
            UtilityButtonShapeEntity.Grid -> UtilityButtonStyle.GRID
            else -> UtilityButtonStyle.DEFAULT
        }
    }
}
