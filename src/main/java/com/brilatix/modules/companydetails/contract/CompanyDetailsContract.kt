/*
 * Declares the View, Presenter and Router roles of the company details screen; the view adds one
 * call to show a company, and the router adds map, website and chat navigation.
 */
package com.brilatix.modules.companydetails.contract

import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.router.BaseRouter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.entities.company.CompanyEntity

interface CompanyDetailsContract {
    interface View : BaseView {
        fun showCompany(company: CompanyEntity)
    }
    interface Presenter : BasePresenter
    interface Router : BaseRouter {
        fun openMap(lat: String, lng: String, label: String)

        fun openWebsite(website: String)

        fun openChat(channelType: String, channelUrl: String)
    }
}
