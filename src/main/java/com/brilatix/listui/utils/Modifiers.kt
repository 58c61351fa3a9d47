/*
 * Hides a composable by drawing it at zero alpha while it keeps its layout space.
 */
package com.brilatix.listui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha

fun Modifier.alphaVisibility(visible: Boolean): Modifier {
    return composed {
        alpha(if (visible) 1f else 0f)
    }
}
