/*
 * Closes the landing page by finishing the activity that hosts the injected fragment.
 */
package com.brilatix.liftoff.modules.landingpage.router

import com.brilatix.liftoff.modules.landingpage.contract.LiftoffContract
import com.brilatix.liftoff.modules.landingpage.view.LiftoffLandFragment
import javax.inject.Inject

class LiftoffRouter @Inject constructor(
    private val fragment: LiftoffLandFragment
) : LiftoffContract.Router {

    override fun finish() {
        // While the fragment is detached its activity is null, and nothing happens.
        fragment.activity?.finish()
    }
}
