/*
 * Opens the system notification settings page for this app, launched from the fragment's host
 * activity.
 */
package com.brilatix.modules.notificationssettings.v1.router

import android.content.Intent
import android.provider.Settings
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Fragment
import javax.inject.Inject

class NotificationsSettingsV1Router @Inject constructor(
    private val fragment: NotificationsSettingsV1Fragment
) : NotificationsSettingsV1Contract.Router {

    override fun openNotificationSettings() {
        fragment.apply {
            // requireActivity and requireContext throw if the fragment is detached. The
            // package-name extra tells the settings page which app to show.
            requireActivity().startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
    }

    companion object
}
