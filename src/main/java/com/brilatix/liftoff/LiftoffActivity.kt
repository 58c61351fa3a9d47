/*
 * Hosts the liftoff flow. navigate starts this activity and does nothing for a null caller, and
 * onCreate puts LiftoffMainFragment in place as the root.
 */
package com.brilatix.liftoff

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment

class LiftoffActivity : BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when restoring, since the framework re-attaches saved fragments itself.
        if (savedInstanceState == null) {
            addAsRootSingleInstance(LiftoffMainFragment.newInstance())
        }
    }

    companion object {
        fun navigate(activity: Activity?) {
            activity?.startActivity(Intent(activity, LiftoffActivity::class.java))
        }
    }
}
