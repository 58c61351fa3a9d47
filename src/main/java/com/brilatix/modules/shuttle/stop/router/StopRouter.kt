/*
 * Injectable router for the stop screen, built from the stop fragment; it declares no members.
 */
package com.brilatix.modules.shuttle.stop.router

import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.modules.shuttle.stop.view.StopFragment
import javax.inject.Inject

class StopRouter @Inject constructor(fragment: StopFragment):
    StopContract.Router
