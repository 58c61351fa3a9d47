/*
 * Sets a TextView's font and size, and setTextSize(Float) treats the size as sp.
 */
package com.dorralio.nxtenterprise.lsstyles

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun TextView.applyStyle(style: NewTextStyle) {
    typeface = ResourcesCompat.getFont(context, style.font)
    setTextSize(style.size)
}
