/*
 * Hosts the Dallanex registration flow as a screen built on BaseContentActivity. Callers open it
 * through the companion start method, and onCreate puts DallanexRegisterFragment on screen the
 * first time it is created.
 */
package com.brilatix.mobileaccess.modules.dallanex

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.mobileaccess.modules.dallanex.register.view.DallanexRegisterFragment
import app.helpers.Helpers

class DallanexModuleActivity : BaseContentActivity() {
    companion object {
        /**
         * A null activity makes this a no-op, so nothing is launched.
         */
        fun start(activity: FragmentActivity?) {
            activity?.let { a -> Helpers.startActivityOf(a, DallanexModuleActivity::class.java) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is non-null only when the activity is being recreated, so the register
        // fragment is pushed on a fresh start and not added again on recreation.
        if (savedInstanceState == null) {
            navigateToFragment(DallanexRegisterFragment())
        }
    }
}
