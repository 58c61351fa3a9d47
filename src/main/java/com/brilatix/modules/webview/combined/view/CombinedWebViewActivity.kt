/*
 * Hosts a single CombinedWebViewFragment and hands it the extras the activity was started with.
 * start builds the launching intent, and onCreate passes that intent's extras to a new fragment as
 * its arguments. The base context and view creation both go through the ALContextWrapper and
 * `$InternalALPlugin` hooks.
 */
package com.brilatix.modules.webview.combined.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class CombinedWebViewActivity : BaseWebViewActivity() {

    override fun attachBaseContext(base: Context) {
        `$InternalALPlugin`.NONE
        // The wrapper becomes the activity's base context, so calls the activity delegates to its
        // base go through ALContextWrapper.
        super.attachBaseContext(ALContextWrapper(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    /**
     * This is a getter, so isScreenRecordingDisabled is checked again on every read instead of
     * once.
     */
    override val setSecureWindowFlag: Boolean get() = isScreenRecordingDisabled()

    companion object {

        fun start(context: Context?, extras: Bundle?) {
            // A null context makes start do nothing.
            context?.let { c ->
                val intent = Intent(c, CombinedWebViewActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                // Null extras leave the intent without extras, so the fragment later receives null
                // arguments.
                extras?.let(intent::putExtras)
                c.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras come from whichever intent created this instance and become the fragment's
        // arguments.
        val extras: Bundle? = intent.extras
        addAsRootSingleInstance(CombinedWebViewFragment().apply {
            arguments = extras
        })
    }

    override val ignoreInstallerVerification: Boolean get() = false
}
