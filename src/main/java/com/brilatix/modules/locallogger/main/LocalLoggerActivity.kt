/*
 * Hosts the local logger screen and shows LocalLoggerFragment only on a fresh start, so a restored
 * instance adds nothing and keeps whatever its saved state brings back.
 */
package com.brilatix.modules.locallogger.main

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class LocalLoggerActivity : BaseContentActivity() {
    /**
     * The base context is wrapped before any resources are read from it.
     */
    override fun attachBaseContext(newBase: Context?) {
        `$InternalALPlugin`.NONE
        // Wraps the context so Sydalio can provide its translated strings
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    /**
     * Installer verification is not skipped for this screen.
     */
    override val ignoreInstallerVerification: Boolean
        get() = false

    /**
     * Whether the window gets the secure flag depends on isScreenRecordingDisabled() at the time
     * it is read, not on a fixed value.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            navigateTo(LocalLoggerFragment.newInstance())
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // The plugin is given each view's context before the base class inflates that view.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object
}
