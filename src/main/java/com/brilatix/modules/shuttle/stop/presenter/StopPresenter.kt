/*
 * Drives the stop screen: a view is bound, localized strings are requested once the view is
 * created, and loadStop streams stop data from ShuttleRepository into the view on the main
 * context. The view is held in a nullable field that unbindView clears, so every callback goes
 * through view?. and does nothing after unbinding. Both a successful emission and an error hide
 * the loading indicator.
 */
package com.brilatix.modules.shuttle.stop.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.shuttle.stop.contract.StopContract
import com.brilatix.services.ShuttleRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class StopPresenter @Inject constructor(
    private val shuttleRepository: ShuttleRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), StopContract.Presenter {

    private var view: StopContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement StopContract.View is stored as null, which turns every
        // later view call into a no-op.
        this.view = view as? StopContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizedResult -> view?.setLocalization(localizedResult) }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {
        view = null
    }

    fun loadStop(routeId: String?, pathId: String?, stopId: String?) {
        view?.showLoading()
        launchCoroutine {
            try {
                // If any id is null, the !! assertions throw NullPointerException inside the try,
                // and the catch below turns that into hideLoading plus a log entry.
                shuttleRepository.loadStop(routeId!!, pathId!!, stopId!!).collect {
                    withMainContext {
                        view?.hideLoading()
                        view?.showStop(it)
                    }
                }
            } catch (error: Throwable) {
                withMainContext {
                    view?.hideLoading()
                }
                Timber.d(error, "Unable to load stop")
            }
        }
    }
}
