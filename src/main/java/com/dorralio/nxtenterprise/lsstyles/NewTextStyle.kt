/*
 * Pairs a font resource with a text size.
 */
package com.dorralio.nxtenterprise.lsstyles

import androidx.annotation.FontRes

data class NewTextStyle(
    @FontRes val font: Int,
    val size: Float
)
