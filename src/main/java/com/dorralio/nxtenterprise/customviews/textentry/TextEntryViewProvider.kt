/*
 * Lists the views a text-entry screen must supply; sendButton is nullable, so implementations may
 * omit one.
 */
package com.dorralio.nxtenterprise.customviews.textentry

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorralio.nxtenterprise.customviews.baseui.LsEditText

interface TextEntryViewProvider {
    val editText: LsEditText
    val sendButton: View?
    val attachmentRecycler: RecyclerView
    val focusHolder: View

    fun setSendButtonEnabled(enabled: Boolean)
}
