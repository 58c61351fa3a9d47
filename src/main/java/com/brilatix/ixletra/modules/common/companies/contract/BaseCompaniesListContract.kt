/*
 * Defines the view side shared by company list screens, which either shows an empty state or
 * renders a list of companies.
 */
package com.brilatix.ixletra.modules.common.companies.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.company.CompanyEntity

interface BaseCompaniesListContract {
    interface View : BaseView {
        fun showEmptyState()
        fun showCompanies(companies: List<CompanyEntity>)
    }
}
