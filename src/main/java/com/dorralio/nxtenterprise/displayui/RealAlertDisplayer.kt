/*
 * Builds a Material dialog from AlertData and shows it on the main thread. A title, message or
 * button is added only when its resource resolves to non-empty text. The dismiss listener forwards
 * every close, including those after a button click, to onCloseListener.
 */
package com.dorralio.nxtenterprise.displayui

import android.content.Context

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorralio.nxtenterprise.utils.launchCoroutineOnMain

object RealAlertDisplayer : AlertDisplayer {
    override fun display(context: Context, data: AlertData) {
        val builder = MaterialAlertDialogBuilder(context).setOnDismissListener {
            data.onCloseListener()
        }
        // getString here runs outside the try below. An invalid resource ID therefore throws to
        // the caller. The builder is given the ID rather than this string.
        val title = context.getString(data.title)
        if (title.isNotEmpty()) {
            builder.setTitle(data.title)
        }
        val message = context.getString(data.message)
        if (message.isNotEmpty()) {
            builder.setMessage(data.message)
        }
        val positiveButton = context.getString(data.positiveText)
        if (positiveButton.isNotEmpty()) {
            builder.setPositiveButton(data.positiveText) { _, _ ->
                data.positiveClick()
            }
        }
        val negativeButton = context.getString(data.negativeText)
        if (negativeButton.isNotEmpty()) {
            builder.setNegativeButton(data.negativeText) { _, _ ->
                data.negativeClick()
            }
        }
        // Only show() is posted to the main thread; the builder is set up on the caller's thread.
        // Any exception from show() is swallowed, so the alert is then just not shown.
        launchCoroutineOnMain {
            try {
                builder.show()
            } catch (e: Exception) {
                // Ignore.
            }
        }
    }
}
