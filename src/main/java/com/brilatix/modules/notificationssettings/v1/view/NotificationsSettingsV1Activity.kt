/*
 * Hosts the notification settings fragment inside the base content activity. It wraps its base
 * context with ALContextWrapper and calls the plugin's init when views are created. It sets the
 * secure-window flag from the screen-recording setting.
 */
package com.brilatix.modules.notificationssettings.v1.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled
import javax.inject.Inject

class NotificationsSettingsV1Activity : BaseContentActivity() {

    /**
     * Re-evaluated on every read, so the secure flag follows the current isScreenRecordingDisabled
     * result.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the saved state is non-null and the restored fragment is reused, so
        // adding another would stack a duplicate.
        if (savedInstanceState == null) {
            navigateToFragment(NotificationsSettingsV1Fragment())
        }
    }

    override fun attachBaseContext(context: Context) {
        `$InternalALPlugin`.NONE
        // The wrapped context is what the superclass attaches, so every later context lookup in
        // this activity goes through ALContextWrapper.
        super.attachBaseContext(ALContextWrapper(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs before the default view creation for each inflated view name.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun showActivityProgress(isProgressVisible: Boolean, message: Any?) {
    }

    companion object
}
