package com.brilatix.modules.officecapacitynative.router

import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.view.GarvaRelFragment
import javax.inject.Inject

/**
 * Implements the Router contract with no members of its own.
 */
class GarvaRelRouter @Inject constructor(val fragment: GarvaRelFragment):
    GarvaRelContract.Router {

}
