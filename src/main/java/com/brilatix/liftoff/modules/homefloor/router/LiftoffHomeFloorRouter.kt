/*
 * Closes the home floor screen by finishing the activity that hosts the injected fragment.
 */
package com.brilatix.liftoff.modules.homefloor.router

import com.brilatix.liftoff.modules.homefloor.contract.LiftoffHomeFloorContract
import com.brilatix.liftoff.modules.homefloor.view.LiftoffHomeFloorFragment
import javax.inject.Inject

class LiftoffHomeFloorRouter @Inject constructor(
    private val fragment: LiftoffHomeFloorFragment
) : LiftoffHomeFloorContract.Router {

    override fun finish() {
        // While the fragment is detached its activity is null, and nothing happens.
        fragment.activity?.finish()
    }
}
