/*
 * Opens a chosen company's detail screen by building its details fragment and handing it, with
 * shared-element transitions, to the list fragment injected at construction.
 */
package com.brilatix.modules.companies.router

import android.view.View
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.modules.companies.view.CompaniesFragment
import com.brilatix.modules.companydetails.view.CompanyDetailsFragment
import javax.inject.Inject

class CompaniesRouter @Inject constructor(
    private val fragment: CompaniesFragment
): CompaniesContract.Router {

    override fun navigateToCompany(item: CompanyEntity, transitions: Map<View, String?>?, pageViewTrackingUuid: String?) {
        // Entries with null names are filtered out first, so the unchecked cast to a non-null map
        // holds for every entry passed on.
        @Suppress("UNCHECKED_CAST")
        fragment.navigateToFragment(CompanyDetailsFragment.newInstance(item, pageViewTrackingUuid), transitions.orEmpty().filterValues { it != null } as Map<View, String>, true)
    }
}
