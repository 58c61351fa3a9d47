/*
 * Shadow settings where elevation, shiftY and radius are dp values and the scales are fractions of
 * the background bounds.
 */
package com.dorralio.nxtenterprise.lsstyles

import androidx.annotation.ColorInt

data class LsShadow(
    val elevation: Int,     //in dp
    val scaleX: Float,
    val scaleY: Float,
    val shiftY: Int,
    val radius: Int,
    @ColorInt val ambientColor: Int,
    @ColorInt val spotColor: Int
)
