/*
 * Hosts the about screen: on first creation it shows AboutThisAppFragment, wraps its base context,
 * and initializes the plugin class for each inflated view. The secure window flag follows
 * isScreenRecordingDisabled, and installer verification is not skipped.
 */
package com.brilatix.modules.about.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class AboutThisAppActivity : BaseContentActivity() {

    companion object {}

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the activity is recreated with saved state, so the fragment is not added a
        // second time.
        if (savedInstanceState == null) {
            this.navigateToFragment(AboutThisAppFragment())
        }
    }

    override fun attachBaseContext(context: Context?) {
        // Reading the field makes the Sydalio plugin class initialize
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(context))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for every inflated view, before the base class creates it.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }
}
