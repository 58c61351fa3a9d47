/*
 * Defines the settings screen contract: a view that shows farm, version, language and
 * account-deletion state, a presenter with no members beyond its base, and a router for navigation
 * and confirmation sheets.
 */
package com.brilatix.modules.settings.contract

import com.brilatix.core.entities.localization.Language
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.modules.confirmationbottomsheet.v1.view.ConfirmationBottomSheetV1

interface SettingsContract {
    interface View : BaseView {
        fun hideFarm()
        /**
         * Paired with hideFarm, so the view either shows the farm with this label or hides it.
         */
        fun showFarm(label: String)
        fun showVersion(version: String)
        fun showAccountDeleted()
        fun setLanguage(language: Language)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openLanguages()
        fun openOpenSourceLicenses()
        fun openMain()
        fun openTermsOfService(title: String)
        fun openUpdatePassword()
        fun openWebPage(page: String?)
        fun openPrivacyPolicy(title: String)
        /**
         * Every argument is nullable, the listener included.
         */
        fun showConfirmationSheet(
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            listener: ConfirmationBottomSheetV1.ConfirmationBottomSheetListener?
        )
    }
}
