/*
 * Opens the Android system settings screens for Bluetooth, location and NFC by starting an
 * activity from the fragment's host activity.
 */
package com.brilatix.modules.locallogger.overview.router

import android.content.Intent
import android.provider.Settings
import com.brilatix.modules.locallogger.overview.contract.SdkOverviewContract
import com.brilatix.modules.locallogger.overview.view.SdkOverviewFragment
import javax.inject.Inject

class SdkOverviewRouter @Inject constructor(
    private val fragment: SdkOverviewFragment
) : SdkOverviewContract.Router {

    override fun openBluetoothSettings() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // calls must happen while it is attached.
        fragment.requireActivity().startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    override fun openLocationSettings() {
        fragment.requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openNfcSettings() {
        fragment.requireActivity().startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }
}
