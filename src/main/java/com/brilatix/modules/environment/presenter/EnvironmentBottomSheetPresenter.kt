/*
 * Presenter for a bottom sheet that switches or clears the stored selected environment. It holds a
 * nullable view reference between bindView and unbindView, so results that arrive after unbinding
 * are dropped. switchEnvironment loads farm details in a coroutine, saves them as JSON in
 * SharedPreferences under one key, and notifies the view on the main context. resetEnvironment
 * removes that key synchronously.
 */
package com.brilatix.modules.environment.presenter

import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.utils.extensions.putJson
import com.brilatix.modules.environment.contract.EnvironmentBottomSheetContract
import com.brilatix.services.FarmsRepository
import com.brilatix.services.TrackRepository
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class EnvironmentBottomSheetPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    private val farmsRepository: FarmsRepository,
    internal val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), EnvironmentBottomSheetContract.Presenter {

    internal var view: EnvironmentBottomSheetContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves view null, so every later view call
        // does nothing.
        this.view = view as? EnvironmentBottomSheetContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip the string request entirely.
        val keysList = keys ?: return
        localizationProvider.loadStrings(keysList) {
            view?.setLocalization(it)
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    fun switchEnvironment(farmId: String) {
        view?.showLoading()
        view?.showSwitchProgress()
        launch {
            try {
                val environment = farmsRepository.loadFarmDetails(farmId)
                // Nothing is stored until commit, so a failed load leaves the previous environment
                // in place.
                val editor = sharedPreferences.edit()
                editor.putJson(SELECTED_ENVIRONMENT_KEY, environment)
                // before the switch, which dismisses the sheet and its views
                withMainContext { view?.hideLoading() }
                // commit writes synchronously and returns false on failure; in that case loading
                // is hidden but the view gets no switch callback.
                if (editor.commit()) {
                    withMainContext { view?.onEnvironmentSwitched() }
                }
            } catch (e: Throwable) {
                Timber.d(e, "Unable to load environment")
                withMainContext {
                    view?.hideLoading()
                    // An HTTP 404 maps to the not-found message; any other failure, including
                    // non-HTTP errors, maps to the generic error.
                    if (e is HttpException && e.code() == 404) {
                        view?.showEnvironmentNotFound()
                    } else {
                        view?.showError()
                    }
                }
            }
        }
    }

    fun resetEnvironment() {
        // The view is told of removal whether or not commit succeeds.
        sharedPreferences.edit().remove(SELECTED_ENVIRONMENT_KEY).commit()
        view?.onEnvironmentRemoved()
    }

    private companion object {
        const val SELECTED_ENVIRONMENT_KEY = "selected_environment"
    }
}
