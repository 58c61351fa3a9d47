/*
 * Forwards a confirmation from the bottom sheet to the settings fragment's presenter as a
 * clear-cache request, and ignores cancellation.
 */
package com.brilatix.modules.settings.view

import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1
import com.brilatix.modules.settings.presenter.SettingsPresenter

class ClearCacheConfirmListener(
    private val fragment: SettingsFragment
) : ConfirmationBottomSheetV1.ConfirmationBottomSheetListener {
    override fun onConfirm() {
        (fragment.presenter as SettingsPresenter).handleClearCacheConfirmed()
    }

    override fun onCancel() { /* no-op */ }
}
