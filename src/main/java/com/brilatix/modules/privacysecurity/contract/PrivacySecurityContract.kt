/*
 * Declares the view, router and presenter roles for the privacy and security screen. The view and
 * presenter add nothing to their base interfaces, so every screen-specific action shown here sits
 * on the router: navigation, confirmation sheets and the terms page.
 */
package com.brilatix.modules.privacysecurity.contract

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.confirmationbottomsheet.v2.view.ConfirmationBottomSheetV2

interface PrivacySecurityContract {

    interface View : BaseView

    interface Router : BaseRouter {

        fun navigateToUpdatePassword()
        /**
         * Per the annotations, buttonsColor must be a resolved color int rather than a color
         * resource id, and iconId must be a drawable resource id.
         */
        fun showConfirmationBottomSheet(
            title: String,
            description: String,
            positiveButton: String,
            negativeButton: String,
            @ColorInt buttonsColor: Int,
            @DrawableRes iconId: Int,
            listener: ConfirmationBottomSheetV2.ConfirmationBottomSheetV2Listener
        )
        fun openTermsAndConditions(toolbarTitle: String)
        fun navigateToMain()
    }

    interface Presenter : BasePresenter
}
