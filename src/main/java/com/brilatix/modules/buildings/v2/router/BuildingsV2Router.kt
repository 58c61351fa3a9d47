/*
 * Implements the buildings screen's router by sending the user from the hosting fragment to the
 * main activity.
 */
package com.brilatix.modules.buildings.v2.router

import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.modules.buildings.v2.view.BuildingsV2Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class BuildingsV2Router @Inject constructor(
    private val fragment: BuildingsV2Fragment
) : BuildingsV2Contract.Router {


    override fun navigateToMap() {
        // The fragment's current activity is passed as is, together with a false flag.
        MainActivity.startMainActivity(fragment.activity, false)
    }
}
