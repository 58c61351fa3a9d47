package com.brilatix.modules.officecapacitynative.create.router

import com.brilatix.modules.officecapacitynative.create.contract.GarvaRelCreateContract
import com.brilatix.modules.officecapacitynative.create.view.GarvaRelCreateFragment
import javax.inject.Inject

/**
 * Holds the fragment bound by the component factory.
 */
class GarvaRelCreateRouter @Inject constructor(
    private val fragment: GarvaRelCreateFragment
) : GarvaRelCreateContract.Router
