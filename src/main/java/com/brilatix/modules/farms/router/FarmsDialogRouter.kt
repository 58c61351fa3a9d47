/*
 * Router for the farms dialog, whose only navigation step, finishing, dismisses the injected
 * dialog fragment.
 */
package com.brilatix.modules.farms.router

import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.modules.farms.view.FarmsDialogFragment
import javax.inject.Inject

class FarmsDialogRouter @Inject constructor(
    val fragment: FarmsDialogFragment
) : FarmsDialogContract.Router {

    override fun finish() = fragment.dismiss()
}
