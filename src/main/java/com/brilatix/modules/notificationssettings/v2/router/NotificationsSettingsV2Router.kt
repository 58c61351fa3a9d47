/*
 * Opens the system's per-app notification settings screen for this app's package, in a new task.
 */
package com.brilatix.modules.notificationssettings.v2.router

import android.content.Intent
import android.provider.Settings
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Fragment
import javax.inject.Inject

class NotificationsSettingsV2Router @Inject constructor(
    private val fragment: NotificationsSettingsV2Fragment
) : NotificationsSettingsV2Contract.Router {

    companion object {}

    override fun openAppNotificationSettings() {
        // requireContext and requireActivity throw if the fragment is not attached, so this must
        // only be called while the screen is shown.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)

        fragment.requireActivity().startActivity(intent)
    }

}
