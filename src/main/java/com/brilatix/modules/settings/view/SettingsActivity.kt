/*
 * Hosts the settings screen, showing SettingsFragment when first created, securing the window when
 * screen recording is disabled, and keeping installer verification on. The base context is wrapped
 * in ALContextWrapper, and the internal plugin's init runs on each view inflation before the
 * superclass handles it.
 */
package com.brilatix.modules.settings.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class SettingsActivity : BaseContentActivity() {
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when state is restored, so no second fragment is added on top of the one the
        // system recreates.
        if (savedInstanceState == null) {
            navigateToFragment(SettingsFragment())
        }
    }

    companion object {}

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(base: Context) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(base))
    }
}
