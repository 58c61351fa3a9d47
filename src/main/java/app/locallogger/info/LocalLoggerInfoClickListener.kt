/*
 * Turns a click into one of two dialog actions on the fragment it was built with. It either just
 * closes the dialog, or turns the presenter's log entity into text, places it on the system
 * clipboard, confirms with a toast and then closes.
 */
package app.locallogger.info

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.brilatix.modules.locallogger.info.view.LocalLoggerInfoFragment

// The action index picks what a click does: 0 closes the dialog, anything else copies the logs.
class LocalLoggerInfoClickListener(private val fragment: LocalLoggerInfoFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        with(fragment) {
            when (action) {
                0 -> dismiss()
                else -> {
                    val context = requireActivity()
                    // Only the single entity held by the presenter is exported, wrapped in a
                    // one-element list.
                    val logEntityList = listOf(presenter.entity)
                    val logsAsText = presenter.exportLogsHelper.listOfLogs("", logEntityList)
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("local logger logs", logsAsText))
                    Toast.makeText(context, "Logs copied to clipboard", Toast.LENGTH_LONG).show()
                    dismiss()
                }
            }
        }
    }
}
