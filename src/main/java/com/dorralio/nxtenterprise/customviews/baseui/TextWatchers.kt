package com.dorralio.nxtenterprise.customviews.baseui

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands the new text to [onTextChanged] on every change.
 */
fun textWatcherWith(onTextChanged: (String) -> Unit): TextWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) = Unit
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = onTextChanged(s.toString())
}
