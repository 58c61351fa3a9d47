/*
 * Shows or hides the soft keyboard through the system InputMethodManager.
 */
package com.dorralio.nxtenterprise

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardManager {
    private fun getImm(context: Context) : InputMethodManager
            = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Needs a view attached to a window, because its window token identifies which window's input
     * to hide.
     */
    fun forceHideKeyboard(anyView : View)
            = getImm(anyView.context).hideSoftInputFromWindow(anyView.windowToken, 0)

    fun forceShowKeyboard(context: Context) {
        // toggleSoftInput toggles, so a call while the keyboard is forced up can hide it.
        getImm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }
}
