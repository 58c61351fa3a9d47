package com.brilatix.modules.profile.v1.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.modules.profile.v1.contract.ProfileV1Contract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class ProfileV1Presenter : CommonPresenter<ProfileV1Contract.View>(), ProfileV1Contract.Presenter {
    private suspend fun CoroutineScope.loadUserInfo() {
        try {
            val buildingEntity = buildingsPublicRepository.loadBuildingDetails()
            // Both loads run concurrently once the building is known. A missing building uuid is
            // passed as an empty string.
            val companiesDeferred = runAsync {
                companiesRepository.loadCompanyEmployees(buildingEntity.uuid.orEmpty())
            }
            // Completes on the first emission that has data and is not loading. If the flow ends
            // without one, first() throws.
            val userInfoDeferred = runAsync {
                userInfoRepository.observeUserInfo()
                    .onEach {
                        // Show cached user info while the fresh one is still loading
                        if (it.status == Status.LOADING) {
                            it.data?.let { info ->
                                withMainContext {
                                    view?.showUserAndCompany(userInfoEntity = info, companyEntity = null)
                                }
                            }
                        }
                    }.first { it.data != null && it.status != Status.LOADING }
            }
            val companies = companiesDeferred.await()
            val userInfo = userInfoDeferred.await()
            val (companyData, userInfoData) = Pair(companies, userInfo)
            // Null when no loaded company matches, so the view then shows the user without a
            // company.
            val company = companyData.find { it.uuid == userInfoData?.data?.companyUuid }
            userInfoData?.data?.let {
                withMainContext {
                    view?.showUserAndCompany(userInfoEntity = it, companyEntity = company)
                }
            }
        } catch (t: Throwable) {
            // Any failure is only logged, and the view keeps any cached info already shown.
            Timber.d(t, "Unable to load user info")
        }
    }
}
