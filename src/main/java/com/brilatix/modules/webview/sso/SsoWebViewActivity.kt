/*
 * Hosts the single sign-on web view screen, and createIntent builds the Intent that launches it
 * with optional extras. On creation, resolveBranch chooses between a Gecko-based fragment and the
 * default SSO fragment, and the chosen fragment becomes the single root fragment. Context wrapping
 * and plugin initialisation follow the same pattern as the payment activity.
 */
package com.brilatix.modules.webview.sso

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment

import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.core.utils.extensions.resolveBranch
import com.brilatix.modules.webview.sso.google.view.SsoWebViewFragment
import com.brilatix.sso.gecko.view.SsoGeckoWebViewFragment
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class SsoWebViewActivity : BaseWebViewActivity() {

    override val ignoreInstallerVerification: Boolean = false
    override val setSecureWindowFlag: Boolean
        get() = this.isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fragments get the intent's extras: the Gecko fragment through newInstance, and the
        // default fragment by setting its arguments directly.
        addAsRootSingleInstance(resolveBranch<Fragment>(
            showTrue = { SsoGeckoWebViewFragment.newInstance(intent.extras) },
            showFalse = { SsoWebViewFragment().apply { arguments = intent.extras } },
            false
        ))
    }

    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        /**
         * When the extras are null, the intent is returned with no extras added.
         */
        fun createIntent(context: Activity, extras: Bundle?): Intent {
            val intent = Intent(context, SsoWebViewActivity::class.java)
            extras?.also { intent.putExtras(it) }
            return intent
        }
    }
}
