/*
 * Drives a screen where the user picks a primary building. On creation it requests localized
 * strings, fetches the building list and the public building in a coroutine, and passes the
 * results to the bound view on the main context. Saving a choice marks the building as favorite,
 * then compares it with the current building details to decide what the view shows. The view
 * reference is set by bindView and cleared by unbindView, and each view call is null-safe, so
 * calls made after unbinding are skipped.
 */
package com.brilatix.modules.buildings.v2.presenter

import android.graphics.Bitmap

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.buildings.v2.contract.BuildingsV2Contract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

class BuildingsV2Presenter @Inject constructor(
    private val router: BuildingsV2Contract.Router,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    scope = defaultCoroutinesScope,
    dispatchersProvider = defaultDispatchersProvider,
    trackRepository = trackRepository,
), BuildingsV2Contract.Presenter {

    private var view: BuildingsV2Contract.View? = null

    /**
     * Holds the timer started by the latest save; it is cancelled before being replaced, so only
     * one 4-second timer is pending at a time.
     */
    private var job: Job? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Precondition: the view must implement BuildingsV2Contract.View, otherwise this cast
        // throws ClassCastException.
        this.view = view as BuildingsV2Contract.View
    }

    override fun onViewDestroyed() {
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launch {
            try {
                val buildingsFlow = buildingsPublicRepository.observeBuildings()
                // Suspends until the first SUCCESS emission; if the flow ends without one, the
                // result is null and showBuildings receives null.
                val buildingsResource = buildingsFlow.firstOrNull {
                    it.status == Status.SUCCESS
                }
                val building = buildingsPublicRepository.loadPublicBuildings()
                withMainContext {
                    // Keeps the first building for each uuid, e.g. [A(u1), B(u2), C(u1)] becomes
                    // [A, B].
                    val buildings = buildingsResource?.data?.distinctBy {
                        it.uuid
                    }
                    view?.showBuildings(buildings)
                    view?.hideLoading()
                    view?.showBuilding(building)
                }
            } catch (throwable: Throwable) {
                // A failure in either load hides loading without showing buildings.
                Timber.d(throwable, "Unable to load buildings")
                withMainContext { view?.hideLoading() }
            }
        }
        // Runs immediately, because launch returns without waiting for the loads.
        trackScreen(TrackScreensV2.PRIMARY_BUILDING_SELECTION)
    }

    fun handleSavePrimaryBuildingButtonClick(building: BuildingEntity) {
        view?.showLoading()
        launch {
            try {
                // Current details are read before the favorite call, so the comparison below uses
                // the building as it was before this save.
                val currentBuilding = buildingsPublicRepository.loadBuildingDetails()
                // A null uuid is passed as an empty string.
                buildingsPublicRepository.setBuildingFavorite(building.uuid.orEmpty(), true)
                withMainContext {
                    view?.setLoading(true)
                    job?.cancel()
                    // The timer runs on the io dispatcher under its own Job; after 4000 ms it
                    // clears the loading flag, and its catch path also tries to clear it.
                    job = Job().also {
                        (defaultCoroutinesScope + it).launch(defaultDispatchersProvider.ioDispatcher()) {
                            try {
                                delay(4000)
                                withMainContext {
                                    view?.setLoading(false)
                                }
                            } catch (throwable: Throwable) {
                                withMainContext {
                                    view?.setLoading(false)
                                }
                            }
                        }
                    }
                    // A different building goes to showSelectedBuilding; reselecting the current
                    // one only hides loading.
                    if (building.uuid != currentBuilding.uuid) {
                        view?.showSelectedBuilding(building)
                    } else {
                        view?.hideLoading()
                    }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to select building")
                withMainContext { view?.hideLoading() }
            }
        }
    }

    fun loadDefaultBuildingConfig(buildingUuid: String) {
        launch {
            try {
                themeRepository.observeTheme(buildingUuid).collect {
                    // Both SUCCESS and ERROR emissions reach showTheme, so data may be null; other
                    // statuses are ignored, and collection continues for each emission.
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                        withMainContext { view?.showTheme(it.data) }
                    }
                }
            } catch (throwable: Throwable) {
                Timber.d(throwable, "Unable to load theme")
                withMainContext { view?.hideLoading() }
            }
        }
    }

    fun onBitmapsLoaded(textColorBitmap: Bitmap?, defaultBitmap: Bitmap?) {
        // Navigation happens whether or not either bitmap is null.
        view?.hideLoading()
        router.navigateToMap()
    }

    override fun loadLocalization(locKeys: List<String>?) {
        // A null key list skips the string lookup, so setLocalization is never called.
        locKeys?.let {
            localizationProvider.loadStrings(it) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
        }
    }

    override fun unbindView() {
        view = null
    }

    companion object {
        private const val DEFAULT_ARG = 0
    }
}
