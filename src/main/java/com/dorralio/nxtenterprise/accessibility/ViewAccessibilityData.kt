/*
 * Describes a view's focusability and screen-reader importance as one value. Extension functions
 * read it from a view and apply it back. The touch-mode focus bit is folded into focusability, so
 * one Int carries both settings.
 */
package com.dorralio.nxtenterprise.accessibility

import android.view.View

private const val FOCUSABLE_IN_TOUCH_MODE_MASK = 0x40000
private const val FOCUSABLE_MASK = 1

/**
 * Represents the information necessary to describe a View's behavior with
 * regard to the Accessibility features of Android.
 */
data class ViewAccessibilityData(
        val focusability: Int,
        val importanceForAccessibility: Int
) {
    companion object {
        val invisible = ViewAccessibilityData(View.NOT_FOCUSABLE, View.IMPORTANT_FOR_ACCESSIBILITY_NO)
        val important = ViewAccessibilityData(View.FOCUSABLE, View.IMPORTANT_FOR_ACCESSIBILITY_YES)

        // The view will not be focused via keyboard events but is important for accessibility.
        val screenReaderButNotKeyboard = ViewAccessibilityData(FOCUSABLE_IN_TOUCH_MODE_MASK, View.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }
}

/**
 * The same Int sets focusable directly, and its touch-mode bit sets isFocusableInTouchMode.
 * Applying screenReaderButNotKeyboard therefore turns on only the touch-mode flag.
 */
fun View.applyAccessibilityData(data : ViewAccessibilityData) {
    focusable = data.focusability
    isFocusableInTouchMode = data.focusability.and(FOCUSABLE_IN_TOUCH_MODE_MASK) != 0
    importantForAccessibility = data.importanceForAccessibility
}

val View.accessibilityData : ViewAccessibilityData
    get() {
        // The touch-mode bit is ORed back in, so reading after applyAccessibilityData gives back
        // the touch-mode setting that was applied.
        val f = focusable or isFocusableInTouchMode.let {
            if(it) FOCUSABLE_IN_TOUCH_MODE_MASK else 0
        }
        val i = importantForAccessibility
        return ViewAccessibilityData(f, i)
    }

/**
 * Always makes the view not focusable. With hideDescendants the view's whole subtree is also
 * hidden from accessibility services.
 */
fun View.hideForAccessibility(hideDescendants : Boolean = false) {
    applyAccessibilityData(ViewAccessibilityData.invisible.let { v ->
        if(hideDescendants) {
            v.copy(importanceForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        } else {
            v
        }
    })
}

/**
 * Maps true to important and false to invisible.
 */
fun Boolean.toViewAccessibilityData()
        = if(this) ViewAccessibilityData.important else ViewAccessibilityData.invisible
