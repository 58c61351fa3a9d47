/*
 * MVP view for a company list: it either shows a list of companies with showCompanies or shows an
 * empty state with showEmptyState.
 */
package com.brilatix.ixletra.modules.common.inpersoncompanies.contract

import com.brilatix.core.modules.view.BaseView
import com.brilatix.ixletra.entities.company.CompanyEntity

interface InPersonBaseCompaniesListContract {
    /**
     * MVP view
     */
    interface View : BaseView {
        fun showCompanies(companies: List<CompanyEntity>)
        fun showEmptyState()
    }
}
