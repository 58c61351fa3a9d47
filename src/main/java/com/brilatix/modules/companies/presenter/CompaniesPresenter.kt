/*
 * Loads a building's company directory into a bound view page by page, and also handles localized
 * strings and analytics events. bindView stores the view and onViewCreated fetches its
 * localization keys and records the screen. Each loadData call first fetches the building details,
 * then collects the companies flow for that building's uuid and switches to the main context for
 * every UI update. After the repository throws its all-entities exception, hasMoreData turns
 * further loadData calls into no-ops. unbindView removes a stored preference and drops the view.
 */
package com.brilatix.modules.companies.presenter

import android.content.SharedPreferences
import com.brilatix.app.data.companies.repositories.BaseCompaniesRepositoryImpl
import com.brilatix.core.data.repository.Status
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
import com.brilatix.modules.companies.contract.CompaniesContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.CompaniesRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class CompaniesPresenter @Inject constructor(
    val router: CompaniesContract.Router,
    private val companiesRepository: CompaniesRepository,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    private val trackRepository: TrackRepository,
    private val scope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : CommonPresenter(scope, dispatchersProvider, trackRepository), CompaniesContract.Presenter {

    /**
     * Nullable, and every UI call goes through a safe call, so emissions or callbacks that arrive
     * after unbindView are silently dropped.
     */
    private var view: CompaniesContract.View? = null

    // Cleared once the repository reports that all companies have been loaded
    private var hasMoreData: Boolean = true

    override fun loadData(page: Int, cursor: String?) {
        // Once paging has ended, no spinner is shown and nothing is launched.
        if (hasMoreData) {
            view?.showLoading()
            launchCoroutine {
                try {
                    val buildingProfile = buildingsPublicRepository.loadBuildingDetails()
                    // Collects every emission, so one load can update the view several times.
                    companiesRepository.observeCompanies(buildingProfile.uuid.orEmpty(), page, cursor).collect {
                        withMainContext {
                            val companies = it.data
                            if (companies != null) {
                                // Data with a non-SUCCESS status leaves the spinner visible and
                                // shows nothing; only SUCCESS with data displays the list.
                                if (it.status === Status.SUCCESS) {
                                    view?.showCompanies(companies)
                                    view?.hideLoading()
                                }
                            } else {
                                view?.hideLoading()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, including the end-of-data exception, clears the list and hides
                    // loading before the cause is checked.
                    withMainContext {
                        view?.hideLoading()
                        view?.showCompanies(listOf())
                    }
                    // Only this exception stops paging; other errors are logged, and later
                    // loadData calls still try again.
                    if (e is BaseCompaniesRepositoryImpl.CompaniesAllEntitiesException) {
                        hasMoreData = false
                    } else {
                        Timber.d(e, "Unable to load companies")
                    }
                }
            }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The safe cast binds null when the view is of another type, which disables all UI
        // updates.
        this.view = view as? CompaniesContract.View
    }

    override fun loadLocalization(list: List<String>?) {
        // A null key list skips the request, and the callback writes to whichever view is bound
        // when it runs.
        list?.let {
            localizationProvider.loadStrings(it) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        trackScreen(TrackScreensV2.COMPANY_DIRECTORY)
    }

    override fun onViewDestroyed() {
    }

    /**
     * Failures are logged and never reach the caller.
     */
    fun trackEventHelixV2(eventType: TrackEventTypeEntityV2, properties: MerchantDirectoryProperties?) {
        launchCoroutine {
            try {
                trackRepository.saveTrack(TrackEntityV2(
                    TrackTypeEntityV2.TYPE_ACTION,
                    eventType,
                    TrackEntityPropertiesV2(merchantDirectoryProperties = properties)))
            } catch (e: Throwable) {
                Timber.d(e, "Unable to track event")
            }
        }
    }

    override fun unbindView() {
        // The stored key is removed on every unbind, before the view reference is cleared.
        sharedPreferences.edit().remove("HqOAppInstanceUUID").apply()
        view = null
    }
}
