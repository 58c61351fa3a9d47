/*
 * Hosts the first profile screen inside a content activity. The secure-window flag follows the
 * screen-recording setting, and installer verification stays on. The plugin is touched before the
 * base context is wrapped and initialised before each view is created.
 */
package com.brilatix.modules.profile.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.modules.profile.v1.view.ProfileV1Fragment
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class ProfileActivity : BaseContentActivity() {

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()
    override val ignoreInstallerVerification: Boolean = false

    override fun attachBaseContext(newBase: Context?) {
        // Touches the Sydalio plugin class before wrapping the context
        `$InternalALPlugin`.NONE
        // The wrapper must go in here, before super stores the base context, so that the activity
        // uses it from the start.
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the previous fragment, so the fragment is
        // added only on a fresh start. Otherwise a second copy would be stacked.
        if (savedInstanceState == null) {
            navigateToFragment(ProfileV1Fragment())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The activity's inflater calls this once for each view it creates, so this init call
        // repeats for every inflated view.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object
}
