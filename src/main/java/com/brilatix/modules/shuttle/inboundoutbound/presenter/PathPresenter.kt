/*
 * Presents the stops of one route path: loadStops shows loading, collects the repository's flow in
 * a coroutine, and on the main context passes each emission's stops to the view and hides loading.
 * Failures only hide loading and get logged. The view is held between bindView and unbindView, so
 * calls made while no view is bound are dropped.
 */
package com.brilatix.modules.shuttle.inboundoutbound.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.inboundoutbound.contract.PathContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class PathPresenter @Inject constructor(
    val router: PathContract.Router,
    private val repository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), PathContract.Presenter {

    private var view: PathContract.View? = null

    fun loadStops(routeId: String, pathId: String) {
        view?.showLoading()
        launchCoroutine {
            try {
                // Each emission is handled, and one with null stops still hides loading but does
                // not call showStops, so the view keeps whatever it showed before.
                repository.loadInboundOutboundRoutes(routeId, pathId).collect { source ->
                    withMainContext {
                        source.stops?.let { view?.showStops(it) }
                        view?.hideLoading()
                    }
                }
            } catch (e: Throwable) {
                withMainContext {
                    view?.hideLoading()
                }
                Timber.d(e, "Unable to load stops")
            }
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement PathContract.View leaves the presenter with no view
        // rather than throwing.
        this.view = view as? PathContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) { locals ->
                view?.setLocalization(locals)
            }
        }
    }

    override fun onViewCreated() {
        // If no view is bound, the keys are null and loadLocalization does nothing.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {

    }
}
