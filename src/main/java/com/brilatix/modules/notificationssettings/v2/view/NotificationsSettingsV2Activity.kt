package com.brilatix.modules.notificationssettings.v2.view

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled
import javax.inject.Inject

class NotificationsSettingsV2Activity : BaseContentActivity() {

    companion object {}

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The secure window flag follows the screen-recording setting, which blocks screenshots and
     * recording when enabled.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false
    override val isConnectivityWarningV2 = true

    override fun showActivityProgress(show: Boolean, result: Any?) {
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context here routes every later resource lookup through the wrapper.
        super.attachBaseContext(ALContextWrapper(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would create a duplicate. (also, not apply: inside apply the call would go to the
        // fragment's own navigateToFragment, which does nothing before it is attached.)
        if (savedInstanceState == null) {
            NotificationsSettingsV2Fragment.newInstance().also { navigateToFragment(it) }
        }
    }
}
