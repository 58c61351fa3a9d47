/*
 * Hosts the payment web view screen by building a PaymentWebViewFragment from the launching
 * intent's extras and adding it as the single root fragment. The base context is wrapped in
 * ALContextWrapper before it is attached, and the plugin is initialised with each context that a
 * view is created for.
 */
package com.brilatix.modules.webview.payment.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseWebViewActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class PaymentWebViewActivity : BaseWebViewActivity() {
    override val ignoreInstallerVerification: Boolean = false
    /**
     * This is a getter, so the secure-window decision follows the screen-recording setting at the
     * time it is read.
     */
    override val setSecureWindowFlag: Boolean
        get() = this.isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = PaymentWebViewFragment.newInstance(intent.extras)
        addAsRootSingleInstance(fragment)
    }

    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object
}
