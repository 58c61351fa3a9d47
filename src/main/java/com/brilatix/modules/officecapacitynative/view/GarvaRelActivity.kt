/*
 * Opens a screen that hosts a GarvaRelFragment and forwards an optional toolbar title from the
 * launching intent into that fragment's arguments. The base context is wrapped in ALContextWrapper
 * before it attaches, and `$InternalALPlugin`.init is called with the context on every
 * onCreateView call. Whether the window is marked secure follows isScreenRecordingDisabled().
 */
package com.brilatix.modules.officecapacitynative.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.core.os.bundleOf
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class GarvaRelActivity : BaseContentActivity(){

    companion object {

        fun start(activity: Activity?, title: String?) {
            // A null activity makes start return at once, without launching anything.
            val intent = Intent(activity ?: return, GarvaRelActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                putExtra("toolbar_title", title)
            }
            activity?.startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(ALContextWrapper(base))
    }

    override val ignoreInstallerVerification: Boolean get() = false
    /**
     * This is a getter, so isScreenRecordingDisabled() is checked again on each read rather than
     * once.
     */
    override val setSecureWindowFlag: Boolean get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the earlier fragment, so the fragment is
        // built and added only on first creation.
        if (savedInstanceState == null) {
            // With no extras on the intent, no fragment is added at all.
            intent.extras?.let { bundle ->
                val fragment = GarvaRelFragment().apply {
                    arguments = bundleOf("toolbar_title" to bundle.getString("toolbar_title"))
                }
                addAsRootSingleInstance(fragment)
            }
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context);
        return super.onCreateView(name,context,attrs);
    }
}
