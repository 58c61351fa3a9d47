/*
 * Declares the about screen's three roles: a view that shows content and a developer PIN dialog, a
 * presenter, and a router that opens the licenses and legal pages.
 */
package com.brilatix.modules.about.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView

interface AboutThisAppContract {

    interface View : BaseView {

        fun refreshContent()

        fun showContent()

        fun showDeveloperPinDialog()
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {

        fun openOpenSourceLicenses()

        fun openTermsOfService(title: String)

        fun openPrivacyPolicy(title: String)
    }
}
