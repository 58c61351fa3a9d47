/*
 * Shows the fragment's activity progress when type is 0 and hides it for any other type, passing
 * null as the second argument either way.
 */
package app.dialog

import com.brilatix.zensarix.modules.emergencyoptions.view.EmergencyOptionsFragment

class EmergencyProgressRunnable(val fragment: EmergencyOptionsFragment, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> fragment.showActivityProgress(true, null)
            else -> fragment.showActivityProgress(false, null)
        }
    }
}
