/*
 * Presents one shuttle route. loadRoute shows a spinner, collects the route flow from the
 * repository inside the inherited coroutine launcher, and pushes each result to the view on the
 * main context. Localization loads once the view is created. The view is held nullable, so calls
 * after unbindView do nothing.
 */
package com.brilatix.modules.shuttle.routeinfo.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.routeinfo.contract.RouteInfoContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class RouteInfoPresenter @Inject constructor(
        private val shuttleRepository: ShuttleRepository,
        private val localizationProvider: LocalizedStringsProvider,
        trackRepository: TrackRepository,
        private val defaultCoroutinesScope: CoroutineScope,
        private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), RouteInfoContract.Presenter {

    private var view: RouteInfoContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement this contract is stored as null, so later calls on it do
        // nothing.
        this.view = view as? RouteInfoContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it, { strings -> view?.setLocalization(strings) })
        }
    }

    override fun onViewDestroyed() {
    }

    fun loadRoute(routeId: String) {
        view?.showLoading()
        launch {
            try {
                shuttleRepository
                        .loadRoute(routeId)
                        .collect {
                            // Each emitted route replaces the shown one and hides loading, so the
                            // spinner clears on the first emission.
                            withMainContext {
                                view?.showRoute(it)
                                view?.hideLoading()
                            }
                        }
            } catch (e: Throwable) {
                // On failure the spinner is cleared and the error is only logged; the view gets no
                // error message.
                withMainContext {
                    view?.hideLoading()
                }
                Timber.d(e, "Unable to load route")
            }
        }
    }
}
