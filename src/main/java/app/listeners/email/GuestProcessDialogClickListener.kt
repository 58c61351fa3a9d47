/*
 * Handles GuestProcessDialog button clicks: code 0 only dismisses, and any other code dismisses
 * and then runs repeatCallback.
 */
package app.listeners.email

import android.view.View
import com.brilatix.modules.email.view.GuestProcessDialog

class GuestProcessDialogClickListener(private val dialog: GuestProcessDialog, private val action: Int) : View.OnClickListener {

    companion object {
        private const val CANCEL_CLICK_ACTION = 0
    }

    override fun onClick(view: View) {
        when (action) {
            CANCEL_CLICK_ACTION -> {
                dialog.dismiss()
            }
            // Any other action dismisses and runs the repeat callback
            else -> {
                dialog.dismiss()
                // The callback runs after the dismiss; if it is null, the click only dismisses.
                dialog.repeatCallback?.invoke()
            }
        }
    }
}
