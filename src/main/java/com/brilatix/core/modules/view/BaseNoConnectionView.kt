package com.brilatix.core.modules.view

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.brilatix.core.modules.connectivity.noconnection.view.NoConnectionDialogFragment

/**
 * Views that show the no-connection dialog for a failed call; [repeatCallback] runs on Retry.
 */
interface BaseNoConnectionView {

    fun showNoConnectionDialog(
        dialogType: NoConnectionDialogFragment.DialogType,
        onDismissListener: DialogInterface.OnDismissListener?,
        repeatCallback: () -> Unit
    )

    /**
     * A view that is a fragment dismisses the dialog its parent fragment manager shows.
     */
    fun dismissNoConnectionDialog() {
        (this as? Fragment)?.let { NoConnectionDialogFragment.find(it.parentFragmentManager)?.dismiss() }
    }
}
