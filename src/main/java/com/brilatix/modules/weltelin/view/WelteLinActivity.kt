/*
 * Hosts the WelteLin screen in a full-screen activity whose secure window flag follows
 * isScreenRecordingDisabled() and which does not ignore installer verification. On first creation
 * it adds a WelteLinFragment as the single root. View creation and the base context go through the
 * sydalio plugin and ALContextWrapper. The companion start() launches it from a caller activity.
 */
package com.brilatix.modules.weltelin.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class WelteLinActivity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val isFullScreenActivity: Boolean
        get() = true

    override val setSecureWindowFlag: Boolean get() = isScreenRecordingDisabled()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the restored fragment state already holds the root, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null)
            addAsRootSingleInstance(
                WelteLinFragment()
            )
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for every view the activity creates, with that view's context, before the base
        // inflation.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context) {
        // Reads the plugin field so its class is initialized before the context is wrapped
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    companion object {
        fun start(activity: Activity?) {
            // A null activity makes start do nothing.
            activity?.let { safeActivity ->
                val intent = Intent(safeActivity, WelteLinActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                }
                safeActivity.startActivity(intent)
            }
        }
    }
}
