/*
 * Router that leaves the main screen by finishing the hosting activity; nothing happens when the
 * fragment has no activity.
 */
package com.brilatix.liftoff.modules.liftoffmain.router

import com.brilatix.liftoff.modules.liftoffmain.contract.LiftoffMainContract
import com.brilatix.liftoff.modules.liftoffmain.view.LiftoffMainFragment
import javax.inject.Inject

class LiftoffMainRouter @Inject constructor(
    private val fragment: LiftoffMainFragment
) : LiftoffMainContract.Router {
    override fun finish() {
        fragment.activity?.finish()
    }
}
