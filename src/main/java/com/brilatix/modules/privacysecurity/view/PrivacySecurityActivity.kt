/*
 * Hosts the privacy and security screen in the shared content activity. It wraps its base context
 * in ALContextWrapper, initializes the Sydalio plugin whenever a view is created, and shows
 * PrivacySecurityFragment only when the activity first starts.
 */
package com.brilatix.modules.privacysecurity.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.`$InternalALPlugin`
import com.sydalio.android.ALContextWrapper
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class PrivacySecurityActivity : BaseContentActivity() {

    /**
     * The getter calls isScreenRecordingDisabled() again on every read.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()
    override val ignoreInstallerVerification: Boolean
        get() = false
    override val isConnectivityWarningV2 = true

    override fun attachBaseContext(base: Context?) {
        // Reading the field makes sure the Sydalio plugin class is loaded before wrapping
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // This runs before the superclass creates the view, once per call, using the context
        // passed for that view.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When saved state exists, the fragment manager restores the earlier fragment, so adding
        // another here would duplicate it.
        if (savedInstanceState == null) {
            navigateToFragment(PrivacySecurityFragment())
        }
    }

    companion object
}
