/*
 * Paints an element with a three-stop gradient whose lighter middle band sweeps across it in a
 * loop, as a loading placeholder. The element's measured size is stored after layout and fed back
 * into both the animation range and the gradient's end point, so the sweep matches the element's
 * width; when disabled, nothing is added.
 */
package com.brilatix.listui.shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.brilatix.listui.theme.shimmerBase
import com.brilatix.listui.theme.shimmerHighlight

fun Modifier.shimmer(
    enabled: Boolean,
    shimmerShape: RoundedCornerShape,
): Modifier {
    return composed {
        if (enabled) {
            // Stays zero until the first layout pass reports a size, so the first frame has an
            // empty animation range and gradient.
            var size by remember { mutableStateOf(IntSize.Zero) }
            val transition = rememberInfiniteTransition()
            // For a 300-pixel-wide element the start runs from -300 to 300 every 1500 ms and
            // restarts each cycle, with the end point one width further right and at the bottom
            // edge, giving a diagonal band.
            val startOffsetX by transition.animateFloat(
                initialValue = -size.width.toFloat(),
                targetValue = size.width.toFloat(),
                animationSpec = infiniteRepeatable(animation = tween(1500)),
            )

            return@composed background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        shimmerBase,
                        shimmerHighlight,
                        shimmerBase,
                    ),
                    start = Offset(startOffsetX, 0f),
                    end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
                ),
                shape = shimmerShape,
            ).onGloballyPositioned {
                size = it.size
            }
        } else {
            return@composed Modifier
        }
    }
}
