/*
 * Groups the view, presenter and router interfaces of the companies screen. The presenter loads by
 * page and optional cursor, the view receives a possibly null list, and the router opens one
 * company.
 */
package com.brilatix.modules.companies.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity

class CompaniesContract {
    interface View : BaseView {
        fun showCompanies(companies: List<CompanyEntity>?)
    }

    interface Presenter : BasePresenter {
        fun loadData(page: Int, cursor: String?)
    }

    interface Router : BaseRouter {
        /**
         * transitions maps views to transition names, and both the map and its names may be null.
         */
        fun navigateToCompany(item: CompanyEntity, transitions: Map<android.view.View, String?>?, pageViewTrackingUuid: String?)
    }
}
