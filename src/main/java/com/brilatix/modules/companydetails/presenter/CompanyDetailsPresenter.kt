/*
 * Presenter for the company details screen. It keeps a nullable view reference that bindView sets
 * and unbindView clears. It requests localized strings and records a screen track once the view is
 * created, and it loads a company by UUID in a coroutine. It also forwards map data to the router
 * and saves action tracking events. Every view call goes through the nullable reference, so
 * results that arrive after unbindView are dropped.
 */
package com.brilatix.modules.companydetails.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.MerchantDirectoryProperties
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.company.CompanyEntity
import com.brilatix.modules.companydetails.contract.CompanyDetailsContract
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class CompanyDetailsPresenter @Inject constructor(
    private val companiesRepository: CompaniesRepository,
    val router: CompanyDetailsContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    CompanyDetailsContract.Presenter {

    private var view: CompanyDetailsContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast leaves view null when the bound object does not implement
        // CompanyDetailsContract.View, which turns every later view call into a silent no-op.
        this.view = view as? CompanyDetailsContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // This should run after bindView. With no view bound, the keys are null and localization
        // is skipped, but the screen is still tracked.
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.COMPANY)
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    fun openCompanyMap(company: CompanyEntity) {
        // Missing latitude, longitude or address are passed to the router as empty strings rather
        // than null.
        router.openMap(
            company.latitude.orEmpty(),
            company.longitude.orEmpty(),
            company.address1.orEmpty()
        )
    }

    fun loadCompanyInfo(companyUuid: String) {
        // The loading indicator is hidden on both the success and failure branches, so it cannot
        // stay visible after the request ends.
        view?.showLoading()
        launch {
            try {
                val company = companiesRepository.getCompanyByUuid(companyUuid)
                withMainContext {
                    view?.hideLoading()
                    view?.showCompany(company)
                }
            } catch (error: Throwable) {
                // Failures are only logged, and the view gets no error state beyond hiding the
                // loader.
                Timber.d(error, "Unable to load company by UUID")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    fun trackEventHelixV2(eventType: TrackEventTypeEntityV2, merchantDirectoryProperties: MerchantDirectoryProperties?) {
        launch {
            try {
                // A failed save is logged and swallowed. A null merchantDirectoryProperties is
                // stored as-is in the properties.
                trackRepository.saveTrack(
                    track = TrackEntityV2(
                        type = TrackTypeEntityV2.TYPE_ACTION,
                        eventType = eventType,
                        properties = TrackEntityPropertiesV2(
                            merchantDirectoryProperties = merchantDirectoryProperties
                        )
                    )
                )
            } catch (error: Throwable) {
                Timber.d(error, "Unable to track helix v2 event")
            }
        }
    }
}
