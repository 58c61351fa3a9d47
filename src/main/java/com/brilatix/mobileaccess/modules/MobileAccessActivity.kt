/*
 * Hosts the mobile access flow as one activity that shows the parent fragment, and offers a
 * companion start helper for launching it from another activity.
 */
package com.brilatix.mobileaccess.modules

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.helpers.Helpers
import com.brilatix.core.modules.view.activities.BaseContentActivity
import com.brilatix.core.modules.view.fragments.FragmentNavigator
import com.brilatix.mobileaccess.modules.parent.view.MobileAccessParentFragment

class MobileAccessActivity: BaseContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a first creation; on recreation the fragment manager
        // restores the existing fragment, so it is not navigated to a second time.
        if (savedInstanceState == null) {
            navigateToFragment(MobileAccessParentFragment())
        }
    }

    companion object {
        fun start(activity: FragmentActivity?) {
            // A null activity makes this a no-op.
            activity?.let {
                Helpers.startActivityOf(it, MobileAccessActivity::class.java)
            }
        }
    }
}
