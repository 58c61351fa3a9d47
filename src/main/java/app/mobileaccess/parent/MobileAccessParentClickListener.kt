/*
 * Handles a dialog button according to the action index given at construction. It sends the user
 * to system Bluetooth settings, to the app settings screen, or on into mobile access setup, and it
 * dismisses the dialog in every branch.
 */
package app.mobileaccess.parent

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.brilatix.macmanager.data.MacImplementation
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment
import com.brilatix.mobileaccess.utils.extentions.openAppSettings

// The action index picks the dialog action: 0 opens Bluetooth settings, 1 opens app settings, anything else continues to mobile access.
class MobileAccessParentClickListener(private val fragment: MobileAccessParentFragment, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, buttonClicked: Int) {
        with(fragment) {
            when (action) {
                0 -> {
                    startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                    dialog.dismiss()
                }
                1 -> {
                    requireContext().openAppSettings(this)
                    dialog.dismiss()
                }
                else -> {
                    // With the OPENPATH implementation, location checking is switched on and the
                    // SDK is started with the host activity, which is null when the presenter has
                    // no view. Any other implementation requests Bluetooth permissions instead.
                    if (presenter.macManager.implementation == MacImplementation.OPENPATH) {
                        val hostActivity = presenter.view?.getHostActivity()
                        presenter.setCheckLocation(true)
                        presenter.openpathManager.startUpSdk(hostActivity, Unit)
                    } else requestBluetoothPermissions()

                    dialog.dismiss()
                }
            }
        }
    }
}
