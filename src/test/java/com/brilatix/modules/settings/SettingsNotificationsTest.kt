package com.brilatix.modules.settings

import android.os.Looper
import android.provider.Settings
import com.brilatix.R
import com.brilatix.modules.notificationssettings.v1.view.NotificationsSettingsV1Activity
import com.brilatix.modules.notificationssettings.v2.view.NotificationsSettingsV2Activity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.brilatix.app.HqoApplication
import com.brilatix.app.assertReadable
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Notifications settings v1 and v2: the button opens the system notification settings of this app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HqoApplication::class)
class SettingsNotificationsTest {
    @Before fun installedFromTheStore() {
        val app = RuntimeEnvironment.getApplication()
        // the screens' installer check passes only for a store install
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
    }

    private fun opensSystemSettings(activity: androidx.fragment.app.FragmentActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        assertReadable(activity.window.decorView)
        requireNotNull(activity.findViewById<android.view.View>(R.id.notifications_settings_button)) {
            "no button; finishing: ${activity.isFinishing}, fragments: ${activity.supportFragmentManager.fragments.map { it to it.view }}"
        }.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test fun v1OpensTheSystemNotificationSettings() =
        opensSystemSettings(Robolectric.buildActivity(NotificationsSettingsV1Activity::class.java).setup().get())

    @Test fun v2OpensTheSystemNotificationSettings() =
        opensSystemSettings(Robolectric.buildActivity(NotificationsSettingsV2Activity::class.java).setup().get())
}
