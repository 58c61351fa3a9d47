/*
 * Extension on the presenter that reports missing permissions to the view, then hides the warning
 * with no error texts.
 */
package com.brilatix.mobileaccess.modules.salto.presenter

import com.brilatix.mobileaccess.entities.shared.WarningAlertType
import com.brilatix.mobileaccess.utils.extentions.hasBluetoothPermissions
import com.brilatix.mobileaccess.utils.extentions.hasFineLocationPermission

internal fun SaltoJustinPresenter.displayCardScren() {
    // Missing either Bluetooth or fine location permission calls showNfcDisabled, and the warning
    // is still hidden afterwards.
    if (!context.hasBluetoothPermissions() || !context.hasFineLocationPermission()) {
        view?.showNfcDisabled()
    }
    view?.apply {
        showWarning(
            errorType = WarningAlertType.NO_ERROR,
            alertTexts = getWarningMessages(WarningAlertType.NO_ERROR).orEmpty(),
            visibleFlag = false,
            icon = null)
    }
}
