/*
 * Declares the view, router and presenter roles of the mobile QR screen; the presenter reports
 * each QR result or failure through showQrCode.
 */
package com.brilatix.mobileaccess.modules.mobileqr.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.mobileaccess.entities.shared.WarningAlertType

interface MobileQrContract {

    interface View : BaseView {
        /**
         * qrCode receives either a bitmap or an empty string from the presenter.
         */
        fun showQrCode(
            qrCode: Any,
            remainingTimeInMillis: Long,
            warningAlertType: WarningAlertType,
            hideDigitalKeysButton: Boolean
        )
    }

    interface Router : BaseRouter

    interface Presenter : BasePresenter
}
