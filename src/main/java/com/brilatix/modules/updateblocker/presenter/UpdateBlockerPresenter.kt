/*
 * Drives the update blocker screen: once the view is created, it loads localized strings, then
 * observes update blocker data and passes the first entry to the view. The view is held only
 * between bindView and unbindView, and every view call is null-safe, so updates after unbinding
 * are dropped. Flow collection runs in a coroutine started by launchCoroutine, and each view
 * update is switched to the main context.
 */
package com.brilatix.modules.updateblocker.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.updateblocker.contract.UpdateBlockerContract
import com.brilatix.modules.updateblocker.router.UpdateBlockerRouter
import com.brilatix.services.TrackRepository
import com.brilatix.services.UpdateBlockerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@StabilityInferred(parameters = 0)
class UpdateBlockerPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val repository: UpdateBlockerRepository,
    internal val router: UpdateBlockerRouter,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider,
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    UpdateBlockerContract.Presenter {

    internal var view: UpdateBlockerContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null instead of throwing, so
        // later view calls do nothing.
        this.view = view as? UpdateBlockerContract.View
    }

    override fun loadLocalization(localizationList: List<String>?) {
        // When the view supplies no localization keys, neither the strings nor the update blocker
        // data are loaded.
        localizationList?.let {
            localizationProvider.loadStrings(it) { stringsMap ->
                view?.setLocalization(stringsMap)
                view?.showLoading()
                launchCoroutine {
                    try {
                        repository.observeUpdateBlockers("VORNADO")
                            .collect { resource ->
                                withMainContext {
                                    // Loading emissions are skipped; any other status shows the
                                    // first entry and hides the spinner. The entry is null when
                                    // the list is empty or absent.
                                    if (resource.status != Status.LOADING) {
                                        view?.showWhitelabel(resource.data?.firstOrNull())
                                        view?.hideLoading()
                                    }
                                }
                            }
                    } catch (error: Throwable) {
                        // A failing flow only hides the spinner; nothing is passed to
                        // showWhitelabel.
                        withMainContext {
                            view?.hideLoading()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
    }

    override fun onViewDestroyed() {

    }

    override fun unbindView() {
        view = null
    }
}
