/*
 * Handles a long press on the about screen, using the presenter's context to reach the clipboard
 * service, with the fragment's binding as the text source.
 */
package app.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.brilatix.modules.about.view.AboutThisAppFragment

class AboutThisAppLongClickListener(private val fragment: AboutThisAppFragment) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        with(fragment) {
            // copies the shown version text to the clipboard
            val version = binding.versionText.text.toString()
            val clipboard = presenter.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The version string serves as both the clip label and its content.
            clipboard.setPrimaryClip(ClipData.newPlainText(version, version))
        }
        // Returning true marks the long press as consumed.
        return true
    }
}
