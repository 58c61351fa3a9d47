/*
 * Drives the routes screen. After bindView stores the view, onViewCreated requests localization,
 * shows loading and collects the repository's route stream in a coroutine, pushing each usable
 * emission to the view on the main context. Failures hide the loading indicator and are logged.
 * Once unbindView clears the view, every view call is skipped.
 */
package com.brilatix.modules.shuttle.routes.presenter

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.routes.contract.RoutesContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class RoutesPresenter @Inject constructor(
    val router: RoutesContract.Router,
    private val shuttleRepository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val coroutineScope: CoroutineScope,
    private val dispatchersProvider: DispatchersProvider
) : CommonPresenter(coroutineScope, dispatchersProvider, trackRepository), RoutesContract.Presenter {

    private var view: RoutesContract.View? = null

    override fun <ViewType : BaseView?> bindView(view: ViewType) {
        // A view that does not implement RoutesContract.View is stored as null, so the screen then
        // receives no updates.
        this.view = view as? RoutesContract.View?
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.showLoading()
        launchCoroutine {
            try {
                // Each emission that passes the filter hides loading and shows its data, which may
                // still be null for a result that is not loading.
                shuttleRepository.observeRoutes().collect { result ->
                    // Skip loading emissions that carry no data yet
                    if (!(result.data == null && result.status == Status.LOADING)) {
                        withMainContext {
                            view?.hideLoading()
                            view?.showRoutes(result.data)
                        }

                    }
                }
            } catch (e: Throwable) {
                // Only the loading indicator is reset here; the view is not told that loading
                // failed.
                withMainContext {
                    view?.hideLoading()
                }
                Timber.d(e, "Unable to load roads")
            }
        }
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }
}
