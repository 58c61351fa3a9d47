/*
 * Runs on view creation and starts two independent coroutines on the presenter. The first loads
 * the building, then fetches its companies and awaits usable user info concurrently. It shows the
 * user together with the matching company on the main context, and logs and swallows any failure.
 * The second loads the default building.
 */
package com.brilatix.modules.main.presenter

import com.brilatix.core.data.repository.Status
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MainPresenterViewCreatedAction(
    private val presenter: MainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.launch {
            try {
                // Scoping the async children here makes either child's failure cancel the other
                // and rethrow into the catch below.
                coroutineScope {
                val building = presenter.buildingsPublicRepository.loadBuildingDetails()

                val deferredCompanies = async { presenter.loadCompaniesForBuilding(building) }
                val deferredUserInfo = async {
                    presenter.userInfoRepository.observeUserInfo().first {
                        // Waits past null resources, data-less ones and LOADING states; if the
                        // flow ends with no match, first throws into the catch.
                        it?.data != null && it.status != Status.LOADING
                    }
                }

                val companies = deferredCompanies.await()
                val userInfoResource = deferredUserInfo.await()
                userInfoResource?.let {
                    val companyUuid = it.data?.companyUuid
                    // When no company's uuid equals the user's, nothing is shown.
                    val company = companies.firstOrNull { it.uuid == companyUuid }
                    company?.let {
                        presenter.withMainContext { presenter.showUserInfoAndCompany(userInfoResource, company) }
                    }
                }
                }
            } catch (exception: Throwable) {
                Timber.d(exception, "Unable to load user info" )
            }
        }

        // A separate launch, so the default building loads whatever the first coroutine's outcome.
        presenter.launch {
            presenter.loadDefaultBuilding()
        }
    }
}
