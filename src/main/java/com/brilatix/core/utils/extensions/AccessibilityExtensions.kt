/*
 * Replaces the view's accessibility delegate with one that keeps the default node data and then
 * reports the given class name and any extra actions each time a node is built for the view.
 */
package com.brilatix.core.utils.extensions

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import kotlin.reflect.KClass

fun View.applyAccessibilityInfo(viewClass: KClass<*>, vararg actions: AccessibilityActionCompat) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Overwrites the class name set by the default fill, so services describe the view as
            // the given class.
            info.className = viewClass.java.name
            if (actions.isNotEmpty()) {
                actions.forEach { action ->
                    info.addAction(action)
                }
            }
        }
    })
}
