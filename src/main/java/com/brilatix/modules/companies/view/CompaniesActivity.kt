/*
 * Hosts the company list as a full-screen activity. start builds the launching intent, and
 * onCreate places the list fragment, passing it the intent's extras as its arguments. The base
 * context is wrapped in ALContextWrapper, and `$InternalALPlugin` is initialised before each view
 * is created.
 */
package com.brilatix.modules.companies.view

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

class CompaniesActivity : BaseContentActivity() {
    override val isFullScreenActivity: Boolean
        get() = true

    /**
     * The secure window flag follows isScreenRecordingDisabled and is checked each time the
     * property is read.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override val ignoreInstallerVerification: Boolean
        get() = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(ALContextWrapper(base))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on a fresh start, because after recreation the restored
        // fragment is kept rather than a second one being added.
        if (savedInstanceState == null) {
            navigateToFragment(
                CompaniesFragment.newInstance(intent.extras)
            )
        }
    }

    companion object {
        fun start(activity: Activity?, arguments: Bundle?) {
            // A null activity means nothing is launched.
            if (activity != null) {
                val intent = Intent(activity, CompaniesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                arguments?.let {
                    intent.putExtras(it)
                }
                activity.startActivity(intent)
            }
        }
    }
}
