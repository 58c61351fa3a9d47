/*
 * Hosts the amenities screen. start builds the launching intent, and onCreate passes that intent's
 * extras as the arguments of a single AmenitiesFragment root. The base context is wrapped in
 * ALContextWrapper, the Sydalio plugin is initialised on every view creation, and the
 * secure-window flag follows isScreenRecordingDisabled.
 */
package com.brilatix.modules.amenities.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

@StabilityInferred(parameters = 0)
class AmenitiesActivity : BaseContentActivity() {

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the system restored the existing fragment, so adding another root
        // here would duplicate it.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            val fragment = AmenitiesFragment()
            // The extras carry the optional title and amenity_uuid arguments that
            // AmenitiesFragment reads.
            fragment.arguments = bundle
            addAsRootSingleInstance(fragment)
        }
    }

    override fun attachBaseContext(baseContext: Context) {
        // Touches the Sydalio plugin class before wrapping the context
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(baseContext))
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    companion object {

        /**
         * Does nothing when activity is null; a null bundle starts the screen without extras.
         */
        fun start(activity: Activity?, bundle: Bundle?) {
            if (activity != null) {
                val intent = Intent(activity, AmenitiesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                if (bundle != null) {
                    intent.putExtras(bundle)
                }
                activity.startActivity(intent)
            }
        }
    }
}
