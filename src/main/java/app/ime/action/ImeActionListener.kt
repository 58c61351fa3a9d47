/*
 * Runs the supplied action only when the editor reports the configured action id, returning true
 * to consume the event and false to let it continue.
 */
package app.ime.action

import android.view.KeyEvent
import android.widget.TextView

class ImeActionListener(
    val actionId: Int,
    val action: () -> Unit
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        receivedActionId: Int,
        event: KeyEvent?
    ): Boolean =
        if (receivedActionId == actionId) {
            action()
            true
        } else {
            false
        }
}
