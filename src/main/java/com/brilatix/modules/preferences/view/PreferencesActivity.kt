/*
 * Hosts the preferences screen as a secure, content-based activity. Before any view inflation, it
 * wraps the base context and initializes the plugin. On first creation it shows the preferences
 * fragment.
 */
package com.brilatix.modules.preferences.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class PreferencesActivity : BaseContentActivity() {
    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        // The wrapped context becomes the activity's base, so every later resource and service
        // lookup goes through the wrapper.
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    /**
     * Whether the secure window flag is set depends on the screen recording setting checked here.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start. After recreation, the system restores the
        // fragment that was already there.
        if (savedInstanceState == null) {
            navigateTo(PreferencesFragment.newInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs on every view-creation callback, with the context being inflated into.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object
}
