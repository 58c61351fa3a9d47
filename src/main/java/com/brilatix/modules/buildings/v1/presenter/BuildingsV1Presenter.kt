/*
 * Runs the building selection screen through a nullable view that bindView sets and unbindView
 * clears, so every view call is a safe call and does nothing once the view is gone. onViewCreated
 * requests localization, shows loading, and in one coroutine waits for the first successful
 * buildings emission before loading public building settings; both results go to the view on the
 * main context. selectBuilding marks a building as favorite, and loadDefaultBuildingConfig streams
 * that building's theme. Failures are only logged and hide the loading indicator.
 */
package com.brilatix.modules.buildings.v1.presenter

import android.graphics.Bitmap
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.buildings.v1.contract.BuildingsV1Contract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ThemeRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import javax.inject.Inject

class BuildingsV1Presenter @Inject constructor(
    private val router: BuildingsV1Contract.Router,
    private val buildingsPublicRepository: BuildingsPublicRepository,
    private val themeRepository: ThemeRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    BuildingsV1Contract.Presenter {

    private var view: BuildingsV1Contract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // The passed view must implement BuildingsV1Contract.View, or this cast throws
        // ClassCastException.
        this.view = view as BuildingsV1Contract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // With null keys no strings are requested and the view receives no localization.
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()

        launchCoroutine {
            try {
                val buildingsFlow = buildingsPublicRepository.observeBuildings()
                // Suspends until an emission has SUCCESS status and skips all others; if the flow
                // completes without one, the result is null and showBuildings receives null.
                val buildingsResult = buildingsFlow.firstOrNull { it.status == Status.SUCCESS }
                // Runs only after the buildings wait above, so the settings request starts once a
                // successful buildings emission has arrived.
                val settings = buildingsPublicRepository.loadPublicBuildings()

                // Sends the UI calls to the main context after the background work finishes.
                withMainContext {
                    view?.showBuildings(buildingsResult?.data)
                    view?.hideLoading()
                    view?.showBuildingDetails(settings)
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load buildings")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
        trackScreen(TrackScreensV2.PRIMARY_BUILDING_SELECTION)
    }

    override fun onViewDestroyed() {
        // Do nothing
    }

    fun loadDefaultBuildingConfig(buildingId: String) {
        launchCoroutine {
            try {
                // Collects for as long as the theme flow emits, so the view may get several
                // themes; ERROR emissions are shown too, possibly with null data.
                themeRepository.observeTheme(buildingId).collect { themeResult ->
                    if (themeResult.status == Status.SUCCESS || themeResult.status == Status.ERROR) {
                        withMainContext { view?.showTheme(themeResult.data) }
                    }
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load theme")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    fun onImagesLoaded(portraitImage: Bitmap?, fullscreenImage: Bitmap?) {
        view?.hideLoading()
        router.navigateToMain()
    }

    fun selectBuilding(buildingId: String) {
        // If the call succeeds, this coroutine leaves the loading state on; only the failure path
        // hides it.
        view?.showLoading()
        launchCoroutine {
            try {
                buildingsPublicRepository.setBuildingFavorite(buildingId, true)
                withMainContext {
                    view?.showSelectedBuilding(buildingId)
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to select building")
                withMainContext {
                    view?.hideLoading()
                }
            }
        }
    }

    override fun unbindView() {
        this.view = null
    }

}
