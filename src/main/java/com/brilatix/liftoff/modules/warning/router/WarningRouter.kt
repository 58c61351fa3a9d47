/*
 * Routes the warning module by finishing the activity that hosts the injected WarningFragment.
 */
package com.brilatix.liftoff.modules.warning.router

import com.brilatix.liftoff.modules.warning.contract.WarningContract
import com.brilatix.liftoff.modules.warning.view.WarningFragment
import javax.inject.Inject

class WarningRouter @Inject constructor(
    private val fragment: WarningFragment
) : WarningContract.Router {
    override fun finish() {
        // The fragment's activity is null once it is detached, so the safe call makes finish a
        // no-op then.
        fragment.activity?.finish()
    }
}
