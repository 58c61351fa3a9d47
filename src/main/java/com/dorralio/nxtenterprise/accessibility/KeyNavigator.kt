/*
 * Moves keyboard focus forward when Tab is pressed on a screen. It looks in the nearest
 * RecyclerView around the focused view first. If that search finds nothing new, it searches the
 * whole screen root. It returns whether focus moved, which tells the caller if the key was
 * handled.
 */
package com.dorralio.nxtenterprise.accessibility

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.dorralio.nxtenterprise.SoftKeyboardManager
import com.dorralio.nxtenterprise.customviews.findNearestRecyclerAncestor
import com.dorralio.nxtenterprise.displayui.Screen

import timber.log.Timber

object KeyNavigator {
    private val focusFinder: FocusFinder = FocusFinder.getInstance()

    fun onTabPressed(screen: Screen<*, *>) : Boolean {
        // With no focused view there is nothing to move from, so the key is reported as unhandled.
        val currentFocus = screen.root?.findFocus() ?: return false

        Timber.d("Tab pressed when view $currentFocus focused")

        // Hide keyboard if the focused view is a text field
        if(currentFocus is EditText) {
            SoftKeyboardManager.forceHideKeyboard(currentFocus)
        }

        val r = currentFocus.findNearestRecyclerAncestor()

        if(r != null) {
            r.focusSearch(currentFocus, View.FOCUS_FORWARD).let { f ->
                if (f != currentFocus) {
                    return f?.requestFocus()?.also {
                        if (it) Timber.d("Content description: ${f.contentDescription}")
                    } ?: false
                }
            }
        }

        // FocusFinder needs a ViewGroup root. Any other root makes the method return false.
        return screen.root.let { if(it is ViewGroup) it else null }?.let { parent ->
            val next = focusFinder.findNextFocus(parent, currentFocus, View.FOCUS_FORWARD) ?: return false
            val r = next.requestFocus()

            if(r) { Timber.d("Content description: ${next.contentDescription}") }

            r
        } ?: false
    }

}
