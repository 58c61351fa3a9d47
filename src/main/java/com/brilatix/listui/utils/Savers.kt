/*
 * Lets Compose saveable state keep a Color across recreation by storing its channels as floats in
 * a map.
 */
package com.brilatix.listui.utils

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.graphics.Color

/**
 * Only red, green and blue are stored, and restore rebuilds the Color from those three floats.
 */
val colorSaver: Saver<Color, Any> = mapSaver(
    save = { color ->
        mapOf(
            "Red" to color.red,
            "Green" to color.green,
            "Blue" to color.blue
        )
    },
    restore = { colorMap ->
        Color(
            red = colorMap["Red"] as Float,
            green = colorMap["Green"] as Float,
            blue = colorMap["Blue"] as Float
        )
    }
)
