/*
 * Declares the licenses screen's contract. The view receives the license list, the router opens a
 * single license, and the presenter adds nothing beyond BasePresenter.
 */
package com.brilatix.modules.opensourcelicenses.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.opensourcelicense.OpenSourceLicenseEntity

interface OpenSourceLicensesContract {
    interface View : BaseView {
        fun showLicenses(licenses: List<OpenSourceLicenseEntity>)
    }

    interface Presenter : BasePresenter

    interface Router : BaseRouter {
        fun openLicense(entity: OpenSourceLicenseEntity)
    }
}
