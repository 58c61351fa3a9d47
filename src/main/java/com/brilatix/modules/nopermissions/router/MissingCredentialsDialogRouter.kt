/*
 * Leaves the dialog by triggering the hosting activity's back handling; if the fragment has no
 * activity, navigateBack does nothing.
 */
package com.brilatix.modules.nopermissions.router

import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import com.brilatix.modules.nopermissions.view.MissingCredentialsDialogFragment
import javax.inject.Inject

class MissingCredentialsDialogRouter @Inject constructor(private val fragment: MissingCredentialsDialogFragment) : MissingCredentialsDialogContract.Router {

    override fun navigateBack() {
        fragment.activity?.onBackPressed()
    }
}
