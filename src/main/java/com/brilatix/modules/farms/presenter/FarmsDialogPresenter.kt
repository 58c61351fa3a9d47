/*
 * Presents a farm-selection dialog. It loads the view's localized strings, streams farm lists from
 * the repository, and shows each list with the farm saved as JSON under "selected_farm" in shared
 * preferences. bindView must run before onViewCreated, because every view call goes through the
 * nullable view field. After unbindView, updates are dropped.
 */
package com.brilatix.modules.farms.presenter

import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.farm.FarmEntity
import com.brilatix.modules.farms.contract.FarmsDialogContract
import com.brilatix.services.FarmsRepository
import com.brilatix.services.TrackRepository
import app.lorrerix.ProviderApiHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FarmsDialogPresenter @Inject constructor(
    internal val router: FarmsDialogContract.Router,
    private val farmsRepository: FarmsRepository,
    internal val sharedPreferences: SharedPreferences,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository),
    FarmsDialogContract.Presenter {

    internal var view: FarmsDialogContract.View? = null

    override fun <V : BaseView> bindView(view: V) {
        // A view that doesn't implement FarmsDialogContract.View leaves the field null, so every
        // later view call does nothing.
        this.view = view as? FarmsDialogContract.View
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
        view?.showLoading()
        launchCoroutine {
            try {
                // Each emission hides loading. An emission whose data is null shows nothing.
                farmsRepository.observeFarms().collect { farms ->
                    withMainContext {
                        view?.hideLoading()
                        farms.data?.let { farms ->
                            val selectedFarmJsonStr = sharedPreferences.getString(
                                "selected_farm", null
                            )
                            // The saved selection is re-read on each emission, so a selection
                            // saved between emissions is picked up.
                            val selectedFarm = selectedFarmJsonStr?.let {
                                ProviderApiHelper.parseJson<FarmEntity>(it, FarmEntity::class.java)
                            }
                            view?.showFarms(farms, selectedFarm)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, including a JSON parse error, ends collection and is only logged;
                // hiding loading keeps the spinner from staying up.
                Timber.d(e, "Unable to load farms")
                withMainContext { view?.hideLoading() }
            }
        }
        // Runs once launchCoroutine returns, so saved farm details can appear before any farm
        // list.
        val selectedFarmJsonStr = sharedPreferences.getString(
            "selected_farm", null
        )
        val selectedFarm = selectedFarmJsonStr?.let { ProviderApiHelper.parseJson<FarmEntity>(it, FarmEntity::class.java) }
        if (selectedFarm != null) {
            view?.showFarmDetails(selectedFarm)
        }
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys skip loading. The callback updates whichever view is bound when it fires.
        localizationKeys?.let {
            localizationProvider.loadStrings(
                keys = it
            ) { strings ->
                view?.setLocalization(strings)
            }
        }
    }

    companion object {
        private const val defaultFlag = 0
    }

}
