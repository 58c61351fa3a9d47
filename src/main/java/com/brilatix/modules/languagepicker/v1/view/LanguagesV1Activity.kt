/*
 * Hosts the language picker fragment in an activity whose base context is wrapped by
 * ALContextWrapper, and runs the plugin's init before each view is created.
 */
package com.brilatix.modules.languagepicker.v1.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class LanguagesV1Activity : BaseContentActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the saved state is non-null and the fragment is not navigated to again,
        // which avoids adding a second copy.
        if (savedInstanceState == null) {
            navigateToFragment(LanguagesV1Fragment())
        }
    }

    /**
     * Whether the secure window flag is set depends on isScreenRecordingDisabled.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()
    override val ignoreInstallerVerification: Boolean
        get() = false

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs before super, so the plugin is initialized by the time each view is inflated.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * Every resource lookup in this activity goes through the Sydalio context wrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }
}
