/*
 * Hosts the route info screen. newIntent puts the route into the intent as an extra, and on first
 * creation the activity hands all its extras as arguments to a new RouteInfoFragment added as the
 * single root content. Sydalio plugin hooks run when the base context is attached and again on
 * every view creation.
 */
package com.brilatix.modules.shuttle.routeinfo.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class RouteInfoActivity : BaseContentActivity() {

    companion object {
        /** The route travels as the "route_entity" extra, which the fragment reads as its argument. */
        fun newIntent(context: Context, routeEntity: com.brilatix.entities.shuttle.RouteEntity?): android.content.Intent =
            android.content.Intent(context, RouteInfoActivity::class.java).putExtra("route_entity", routeEntity)
    }

    override val ignoreInstallerVerification: Boolean
        get() = false
    /**
     * Follows the app's screen-recording setting, so a true value asks the base activity to mark
     * the window secure.
     */
    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    // Wraps the context so Sydalio can supply localized resources
    override fun attachBaseContext(newBase: Context) {
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragment, so adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            addAsRootSingleInstance(RouteInfoFragment().apply { arguments = intent.extras })
        }
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }
}
