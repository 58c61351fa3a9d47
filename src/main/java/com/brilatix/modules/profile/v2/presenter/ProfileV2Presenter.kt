package com.brilatix.modules.profile.v2.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepositoryV1
import com.brilatix.services.UserInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class ProfileV2Presenter @Inject constructor(
    private val userInfoRepository: UserInfoRepository,
    private val buildingsRepository: BuildingsPublicRepository,
    private val trackRepository: TrackRepositoryV1,
    scheduler: SchedulerComponent
) {

    private suspend fun CoroutineScope.loadUserInfo() {
        try {
            val buildingId = buildingsRepository.loadBuildingDetails()
            val loadAcceptances = async {
                acceptanceRepository.loadAcceptances(codeOfConductUid, waiverUid)
            }
            val loadCompanies = async { buildingsRepository.loadCompanies(buildingId) }
            // If the flow completes without a non-loading value that has data, first throws and
            // the catch below handles it.
            val loadUserInfo = async {
                // Show cached user info while loading, then wait for the final result
                userInfoRepository.observeUserInfo().onEach { resource ->
                    if (resource.status == Status.LOADING) resource.data?.let { info ->
                        onMain { showUserInfo(info) }
                    }
                }.first { resource ->
                    resource.data != null && resource.status != Status.LOADING
                }
            }

            // The three loads run concurrently; if any one fails, control reaches the catch below
            // and no details are shown.
            val companiesInfo = loadCompanies.await()
            val userInfo = loadUserInfo.await()
            val acceptances = loadAcceptances.await()

            val userInfoDetails = Triple(companiesInfo, userInfo, acceptances)
            // Null when no company matches or user data is missing; it is passed on as null.
            val currentUserCompany = companiesInfo.find { it.uuid == userInfo.data?.companyUuid }
            val userProfileDetails = Triple(currentUserCompany, userInfo.data, userInfoDetails.third)

            userInfo.data?.let { info ->
                onMain { showUserInfoDetails(info, userProfileDetails) }
            }
        } catch (throwable: Throwable) {
            // Failures are only logged; any cached info already shown stays on screen.
            Timber.d(throwable, "Unable to load user info")
        }
    }

    /**
     * The QR code page opens whether or not the event is tracked, so a tracking failure never
     * blocks the user.
     */
    private suspend fun trackReferralLink(trackEntity: TrackEntityV1, openQrCodePage: () -> Unit) {
        try {
            trackRepository.trackEvent(trackEntity)

            onMain {
                view?.hideLoading()
                openQrCodePage.invoke()
            }
        } catch (throwable: Throwable) {
            onMain {
                view?.hideLoading()
                openQrCodePage.invoke()
            }
        }
    }
}
