/*
 * Callback for submitted text; with wraps a Kotlin lambda in an object implementing this
 * interface.
 */
package com.dorralio.nxtenterprise.customviews.compoundui

interface OnTextSubmittedListener {
    fun onTextSubmitted(text: String)

    companion object {
        fun with(f: (text: String) -> Unit) = object : OnTextSubmittedListener {
            override fun onTextSubmitted(text: String) {
                f(text)
            }
        }
    }
}
