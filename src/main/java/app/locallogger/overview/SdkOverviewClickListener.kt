/*
 * Maps each overview button, by the index given at construction, to a presenter action: opening
 * location, Bluetooth or NFC settings, or exporting logs. The permission-sensitive buttons ask the
 * presenter whether access is granted, and otherwise have the view show the missing permissions.
 * The export buttons serialize an adapter's current list to JSON with Gson and pass it on with a
 * type label.
 */
package app.locallogger.overview

import android.Manifest
import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment

// The action index picks which overview button was clicked.
class SdkOverviewClickListener(private val fragment: SdkOverviewFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        with(fragment) {
            when (action) {
                // Comparing with == true treats a null result from isLocationGranted as not
                // granted.
                0 ->
                    if (presenter.isLocationGranted() == true) presenter.router.openLocationSettings() else {
                        presenter.view?.showMissingPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                    }
                1 -> presenter.router.openBluetoothSettings()
                2 -> with(presenter) {
                    // The three Bluetooth permissions are checked only on Android 12 (S) and
                    // later, and only when the manifest declares all three; in every other case
                    // the settings open directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.isPermissionDeclared(Manifest.permission.BLUETOOTH_CONNECT) && context.isPermissionDeclared(Manifest.permission.BLUETOOTH_SCAN) &&
                        context.isPermissionDeclared(Manifest.permission.BLUETOOTH_ADVERTISE)) {
                        if (isBleGranted() == true) router.openBluetoothSettings() else {
                            view?.showMissingPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE))
                        }
                    } else router.openBluetoothSettings()
                }
                3 -> presenter.router.openNfcSettings()
                // Index 4 passes an empty JSON string with the label all, while indexes 5 and 6
                // send adapter contents.
                4 -> presenter.exportLogs(activity as FragmentActivity, "", "all")
                5 -> {
                    val jsonLog = Gson().toJson(sdkOverviewItemAdapter.currentList.toList())
                    presenter.exportLogs(activity as FragmentActivity, jsonLog, "sdk")
                }
                6 -> {
                    val jsonLog = Gson().toJson(buildOverviewItemAdapter.currentList.toList())
                    presenter.exportLogs(activity as FragmentActivity, jsonLog, "build")
                }
                else -> {
                    val jsonLog = Gson().toJson(certificateInfoItemAdapter.currentList.toList())
                    presenter.exportLogs(activity as FragmentActivity, jsonLog, "certificate")
                }
            }
        }
    }
}
