/*
 * Closes the connectivity warning dialog for the presenter by dismissing the injected fragment. It
 * uses state-loss-tolerant dismissal, so it also works after the fragment's state has been saved.
 */
package com.brilatix.core.modules.connectivity.warning.v1.router

import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.connectivity.warning.v1.view.ConnectivityWarningDialogFragment
import javax.inject.Inject

class ConnectivityWarningDialogRouter @Inject constructor(
    private val dialogFragment: ConnectivityWarningDialogFragment
) : ConnectivityWarningDialogContract.Router {

    override fun finish() {
        dialogFragment.dismissAllowingStateLoss()
    }

}
