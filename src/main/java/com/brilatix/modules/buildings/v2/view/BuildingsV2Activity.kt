/*
 * Hosts the buildings v2 screen. It wraps its base context in ALContextWrapper, hands each
 * view-inflation context to the Sydalio plugin, and on a fresh start adds one BuildingsV2Fragment
 * as its root content. The secure window flag follows isScreenRecordingDisabled().
 */
package com.brilatix.modules.buildings.v2.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class BuildingsV2Activity : BaseContentActivity() {

    override val ignoreInstallerVerification
        get() = false

    override val setSecureWindowFlag
        get() = isScreenRecordingDisabled()

    override val isConnectivityWarningV2 = true

    override fun attachBaseContext(newBase: Context) {
        // Ensures the Sydalio plugin class is loaded before wrapping the context
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Add the fragment only on first creation. After a restore, the fragment manager brings
        // back the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            addAsRootSingleInstance(BuildingsV2Fragment())
        }
    }

    /**
     * Hands each inflation context to the Sydalio plugin before default view creation.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)

        return super.onCreateView(name, context, attrs)
    }

    companion object
}
