/*
 * Pick-up router that Dagger builds with the fragment bound by the subcomponent factory.
 */
package com.brilatix.ixletra.modules.pickup.router

import com.brilatix.ixletra.modules.pickup.contract.PickUpContract
import com.brilatix.ixletra.modules.pickup.view.PickUpFragment
import javax.inject.Inject

class PickUpRouter @Inject constructor(
    fragment: PickUpFragment
) : PickUpContract.Router
