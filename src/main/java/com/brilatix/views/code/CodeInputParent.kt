/*
 * Callbacks a CodeEditText uses to report typing, deletion and focus.
 */
package com.brilatix.views.code

import android.view.View

interface CodeInputParent {
  fun onKeyPressed(view: CodeEditText)
  fun onDeletePressed(view: CodeEditText)
  fun focusChange(view: View?)
  fun setFocus()
}
