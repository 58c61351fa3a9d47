/*
 * Callbacks a CodeEditText sends to its parent container for typed digits, deletes, focus changes
 * and clicks.
 */
package com.brilatix.mobileaccess.views.code

import android.view.View

interface CodeInputParent {
    fun onDeletePressed(view: CodeEditText)
    fun onKeyPressed(view: CodeEditText)
    fun focusChange(view: View?)
    fun setFocus()
}
