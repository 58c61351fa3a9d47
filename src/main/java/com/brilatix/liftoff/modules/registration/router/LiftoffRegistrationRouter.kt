/*
 * Ends the registration flow by finishing the activity that hosts the injected fragment.
 */
package com.brilatix.liftoff.modules.registration.router

import com.brilatix.liftoff.modules.registration.contract.LiftoffRegistrationContract
import com.brilatix.liftoff.modules.registration.view.LiftoffRegistrationFragment
import javax.inject.Inject

class LiftoffRegistrationRouter @Inject constructor(
    private val fragment: LiftoffRegistrationFragment,
) : LiftoffRegistrationContract.Router {

    override fun finish() {
        // A detached fragment has no activity, and in that case this call does nothing.
        fragment.activity?.finish()
    }
}
