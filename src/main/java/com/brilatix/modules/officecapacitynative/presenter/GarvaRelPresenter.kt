/*
 * Loads office attendance data for one date and passes it to the bound view. loadData first reads
 * building details and the first settled user info, builds a request from the company uuid,
 * building uuid, date and user uuid, and loads office availability. A child coroutine then fetches
 * capacity, offices, agreements and request data in parallel and hands everything to the view
 * together. Each stage's failure is logged and hides the loading indicator, and only an
 * availability failure also shows the empty state. Every view call is skipped while no view is
 * bound.
 */
package com.brilatix.modules.officecapacitynative.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.garvarel.GetOfficeRequestEntity
import com.brilatix.entities.garvarel.OfficeAgreementPolicyEntity
import com.brilatix.modules.officecapacitynative.contract.GarvaRelContract
import com.brilatix.modules.officecapacitynative.router.GarvaRelRouter
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.GarvaRelRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UserInfoRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import timber.log.Timber

class GarvaRelPresenter @Inject constructor(
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val userInfoRepository: UserInfoRepository,
    private val garvaRelRepository: GarvaRelRepository,
    private val localizationProvider: LocalizedStringsProvider,
    internal val router: GarvaRelRouter,
    trackRepository: TrackRepository,
    val defaultCoroutinesScope: CoroutineScope,
    val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), GarvaRelContract.Presenter {

    /**
     * Set by bindView and cleared by unbindView, so every later view call becomes a no-op once the
     * screen is gone.
     */
    var view: GarvaRelContract.View? = null
    /**
     * Holds the date of the latest loadData call, starting at the presenter's creation time.
     */
    internal var selectedDate = Date()

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement GarvaRelContract.View leaves this null, so the presenter
        // then drives nothing.
        this.view = view as? GarvaRelContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // A null key list skips loading, and the strings go to whatever view is bound when the
        // callback runs.
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        // The view must already be bound, otherwise the keys are null and no localization is
        // requested.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.OFFICE_ATTENDANCE)
    }

    /**
     * Leaves the view bound. Only unbindView clears it.
     */
    override fun onViewDestroyed() {

    }

    fun loadData(date: Date) {
        view?.showLoading()
        // Updated before the coroutine starts, so it records the requested date even if every load
        // later fails.
        selectedDate = date
        launch {
            try {
                // data from building details
                val buildingDetails = buildingsPublicRepository.loadBuildingDetails()

                // Waits for the first emission that has data and is not loading, and suspends for
                // as long as none arrives.
                val userInfoResource = userInfoRepository.observeUserInfo().first {
                    it.data != null && it.status != Status.LOADING
                }

                val userInfo = userInfoResource.data

                // Locale.US keeps the digits and the pattern stable whatever the device locale,
                // with month and day zero-padded.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val formattedDate = dateFormat.format(date)

                val getOfficeRequest = GetOfficeRequestEntity(
                    userInfo?.companyUuid,
                    buildingDetails.uuid,
                    formattedDate,
                    userInfo?.uuid
                )
                // A separate try, so an availability failure shows the empty state, while earlier
                // failures only hide loading.
                try {
                    val metadata = garvaRelRepository.loadOfficeAvailability(getOfficeRequest)

                    // Failures inside this launch are caught here, so they hide loading without
                    // showing the empty state.
                    launch {
                        try {
                            // Makes the four async calls children of one scope, so one failing
                            // cancels the rest and rethrows to the catch below.
                            coroutineScope {
                            val capacityDeferred = async { garvaRelRepository.loadGarvaRel() }
                            val officeDeferred = async { garvaRelRepository.loadOffices() }
                            val agreementsDeferred = async {
                                // A null company uuid is sent as an empty string rather than
                                // skipping the call.
                                garvaRelRepository.loadOfficeById(
                                    getOfficeRequest.companyUuid ?: ""
                                )
                            }
                            val requestDataDeferred = async {
                                garvaRelRepository.observeOffices(getOfficeRequest).first {
                                    it.data != null && it.status != Status.LOADING
                                }
                            }

                            // The awaits run in order, but the fetches already run concurrently,
                            // so the wait lasts about as long as the slowest one.
                            val capacityMetadata = capacityDeferred.await()
                            val offices = officeDeferred.await()
                            val agreements = agreementsDeferred.await()
                            val requestData = requestDataDeferred.await()
                            withMainContext {
                                view?.hideLoading()
                                view?.showGarvaRel(
                                    metadata, requestData.data, capacityMetadata, offices,
                                    date,
                                    agreements.find { it.type == "policy" }?.let {
                                        // Copies the first agreement whose type is "policy". With
                                        // no such agreement, the view receives null.
                                        OfficeAgreementPolicyEntity(
                                            it.uuid,
                                            it.description,
                                            it.isRequired,
                                            it.type
                                        )
                                    }
                                )
                            }
                            }
                        } catch (throwable: Throwable) {
                            Timber.d(throwable, "Unable to load requests data")
                            withMainContext {
                                view?.hideLoading()
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Reached when the availability load throws. The parallel fetches are then
                    // never started.
                    Timber.d(throwable, "Can't office requests metadata")
                    withMainContext {
                        view?.hideLoading()
                        view?.showEmptyState()
                    }
                }
            } catch (throwable: Throwable) {
                // Catches failures from building details, user info and request building, which
                // all happen before availability is loaded.
                Timber.d(throwable, "Can't load user info")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    /**
     * Opens the company's attendance policy that the backend lists with the agreements.
     */
    fun openPoliciesAgreement(policy: OfficeAgreementPolicyEntity) {
        router.openPolicyDetails(policy)
    }

    /**
     * Opens the policy document in the web view, with the given title, for companies whose
     * agreements list no policy.
     */
    fun openLegacyPolicy(title: String?, url: String) {
        router.openUrl(title, url)
    }

    companion object
}
