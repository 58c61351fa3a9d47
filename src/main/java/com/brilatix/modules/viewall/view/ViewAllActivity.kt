/*
 * Hosts a view-all list chosen by a type name in the launching intent. It wraps its base context,
 * initialises the plugin as views are created, and sets the secure-window flag as
 * isScreenRecordingDisabled reports.
 */
package com.brilatix.modules.viewall.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import com.sydalio.android.ALContextWrapper
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.utils.extensions.replaceFragment
import com.brilatix.utils.extensions.isScreenRecordingDisabled

class ViewAllActivity : BaseContentActivity() {

    companion object {

        /**
         * Opens the list of the given type; arguments are handed to its fragment, options (may be
         * null) to startActivity. Nothing happens without an activity.
         */
        fun start(activity: Activity?, type: ViewAllType, options: Bundle?, arguments: Bundle?) {
            activity?.let {
                val intent = Intent(it, ViewAllActivity::class.java)
                arguments?.let { args -> intent.putExtras(args) }
                // Written after the copied arguments, so a type_name inside arguments is
                // overwritten.
                intent.putExtra("type_name", type.name)
                it.startActivity(intent, options)
            }
        }
    }

    override val ignoreInstallerVerification: Boolean
        get() = false

    override val setSecureWindowFlag: Boolean
        get() = isScreenRecordingDisabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate.
        savedInstanceState ?: addItemsFragment()
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        // Runs for each view created through this factory, initialising the plugin with that
        // view's context before creation.
        `$InternalALPlugin`.init(context)
        return super.onCreateView(name, context, attrs)
    }

    override fun attachBaseContext(newBase: Context?) {
        // loads the Sydalio plugin class before wrapping the context
        `$InternalALPlugin`.NONE
        super.attachBaseContext(ALContextWrapper(newBase))
    }

    private fun addItemsFragment() {
        // For example, starting with a type named MODULES yields a ViewAllModuleFragment holding
        // all intent extras, type_name included; any other name gets an empty Fragment.
        val fragment = when (intent.getStringExtra("type_name")) {
            "MODULES" -> {
                ViewAllModuleFragment().apply { arguments = intent.extras }
            }

            else -> Fragment()
        }
        replaceFragment(com.brilatix.core.R.id.fragments_container, fragment, emptyMap(), addToBackStack = false)
    }
}
