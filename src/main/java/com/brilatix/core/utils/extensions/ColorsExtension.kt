/*
 * Sets text colors on groups of text views and does nothing when the color is null; the checked
 * variant shares one color list among all the views.
 */
package com.brilatix.core.utils.extensions

import android.content.res.ColorStateList
import android.widget.CheckedTextView
import android.widget.TextView

fun setCheckedTextColors(
    checkedColor: Int?,
    views: Array<out TextView>,
    uncheckedColor: Int,
) {
    checkedColor?.let { primaryColor ->
        val colors = intArrayOf(primaryColor, uncheckedColor)
        // States match in order: checked views get the first color, and every other view falls to
        // the negated-checked entry.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        val colorStateList = ColorStateList(states, colors)
        views.forEach { view ->
            view.setTextColor(colorStateList)
        }
    }
}

fun setTextViewColors(color: Int?, vararg views: TextView) {
    color?.let { primaryColor ->
        views.forEach { view ->
            view.setTextColor(primaryColor)
        }
    }
}
