/*
 * Loads the open source license list in the background and shows it in the bound view, along with
 * localized strings for that view. onViewCreated asks for the strings, shows the loading
 * indicator, then starts a coroutine that fetches the licenses and hides the indicator on success
 * or failure. bindView must come first. Otherwise the view is null and every view call is skipped.
 */
package com.brilatix.modules.opensourcelicenses.presenter

import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.opensourcelicenses.contract.OpenSourceLicensesContract
import com.brilatix.services.OpenSourceLicensesRepository
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class OpenSourceLicensesPresenter @Inject constructor(
    val router: OpenSourceLicensesContract.Router,
    private val openSourceLicensesRepository: OpenSourceLicensesRepository,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), OpenSourceLicensesContract.Presenter {

    private var view: OpenSourceLicensesContract.View? = null

    override fun <V : BaseView> bindView(view: V) {
        // A view that does not implement the contract is stored as null, so later view calls do
        // nothing.
        this.view = view as? OpenSourceLicensesContract.View
    }

    override fun onViewCreated() {

        // If there is no view or it returns null keys, no strings are requested.
        loadLocalization(view?.getLocalizationKeys())

        view?.showLoading()

        launchCoroutine({


            // Any error is logged at debug level and swallowed. Hiding the loading indicator in
            // both branches keeps it from spinning forever.
            try {
                val licenses = openSourceLicensesRepository.loadLicenses()
                // The view is read again on the main context, so results arriving after unbindView
                // are dropped.
                withMainContext {
                    view?.showLicenses(licenses)
                    view?.hideLoading()
                }
            } catch (th: Throwable) {
                Timber.d(th, "Unable to load licenses")
                withMainContext {
                    view?.hideLoading()
                }
            }
        })
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the view when it runs, so strings delivered after unbinding are
            // discarded.
            localizationProvider.loadStrings(it) { strings -> view?.setLocalization(strings) }
        }
    }

    override fun unbindView() {
        this.view = null
    }
}
