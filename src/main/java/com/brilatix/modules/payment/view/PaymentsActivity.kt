/*
 * Hosts the payments fragment as the root of a single-fragment activity. It wraps the base context
 * and calls an init hook before each view is created.
 */
package com.brilatix.modules.payment.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class PaymentsActivity : BaseContentActivity() {

    companion object {}

    override fun attachBaseContext(newBase: Context) {
        `$InternalALPlugin`.NONE
        // The base context is wrapped before super receives it, so the activity's resources and
        // services come through ALContextWrapper.
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    /**
     * Whether the window is marked secure follows isScreenRecordingDisabled().
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding it again would duplicate it.
        if (savedInstanceState == null) {
            addAsRootSingleInstance(PaymentsFragment.newInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }
}
