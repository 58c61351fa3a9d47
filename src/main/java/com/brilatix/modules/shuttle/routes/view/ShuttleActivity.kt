/*
 * Hosts the shuttle routes screen. On first creation it adds a RoutesFragment carrying the launch
 * intent's extras as the root. The base context is wrapped in ALContextWrapper, and the secure
 * window flag follows isScreenRecordingDisabled.
 */
package com.brilatix.modules.shuttle.routes.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class ShuttleActivity : BaseContentActivity() {

    companion object {}

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            addAsRootSingleInstance(RoutesFragment.getInstance(intent.extras))
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }
}
