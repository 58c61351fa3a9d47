/*
 * Moves from the buildings screen to the main activity, using the fragment injected by the
 * component.
 */
package com.brilatix.modules.buildings.v1.router

import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.modules.buildings.v1.view.BuildingsV1Fragment
import com.brilatix.modules.main.view.MainActivity
import javax.inject.Inject

class BuildingsV1Router @Inject constructor(
    private val buildingsFragment: BuildingsV1Fragment
) : BuildingsV1Contract.Router {

    override fun navigateToMain() {
        // Fragment.activity is null when the fragment is detached, and that null is passed on to
        // startMainActivity.
        MainActivity.startMainActivity(buildingsFragment.activity, false)
    }

}
