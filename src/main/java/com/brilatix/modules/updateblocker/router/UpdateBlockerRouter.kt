/*
 * Router for the update blocker screen; it holds the injected fragment and declares no members
 * beyond an empty companion object.
 */
package com.brilatix.modules.updateblocker.router

import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.modules.updateblocker.view.UpdateBlockerFragment
import javax.inject.Inject

class UpdateBlockerRouter @Inject constructor(
    internal val fragment: UpdateBlockerFragment
) : BaseRouter {
    companion object
}
