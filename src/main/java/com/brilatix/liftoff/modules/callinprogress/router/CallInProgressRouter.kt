/*
 * Router for the call-in-progress screen; finishing closes the activity that hosts the injected
 * fragment.
 */
package com.brilatix.liftoff.modules.callinprogress.router

import com.brilatix.liftoff.modules.callinprogress.contract.CallInProgressContract
import com.brilatix.liftoff.modules.callinprogress.view.CallInProgressFragment
import javax.inject.Inject

class CallInProgressRouter @Inject constructor(
        private val fragment: CallInProgressFragment
): CallInProgressContract.Router {
    override fun finish() {
        // Does nothing when the fragment has no attached activity.
        fragment.activity?.finish()
    }
}
