/*
 * Drives the maintenance screen: after the view's localized strings load, it shows loading,
 * fetches the building, then streams its traits and shows at most one mobile access button. The
 * view is held only between bindView and unbindView, and every call on it is null-safe, so results
 * arriving after unbind are dropped. Taps return through openModule, which picks a router
 * destination from a value in shared preferences.
 */
package com.brilatix.modules.maintenance.presenter

import android.content.SharedPreferences
import android.os.Bundle
import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.DefaultModuleCustomizationsProvider
import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.trait.TraitEntity
import com.brilatix.modules.home.ModuleRoutes
import com.brilatix.modules.maintenance.contract.MaintenanceContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.UtilityButtonsRepository
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class MaintenancePresenter @Inject constructor(
    private val router : MaintenanceContract.Router,
    private val buildingsPublicRepository : BuildingsPublicRepository,
    private val utilityButtonsRepository: UtilityButtonsRepository,
    private val customizationsProvider: DefaultModuleCustomizationsProvider,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences : SharedPreferences,
    trackRepository: TrackRepository,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(defaultCoroutinesScope, defaultDispatchersProvider, trackRepository), MaintenanceContract.Presenter {

    private var view : MaintenanceContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view not implementing the contract leaves the field null, so every later view call
        // does nothing.
        this.view = view as? MaintenanceContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        // Null keys skip localization and, with it, all data loading.
        loadLocalization(view?.localizationKeys)
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Loading starts only inside this callback, so the localized strings are set before
            // any building or button is shown.
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
                view?.showLoading()
                launch {
                    loadData()
                }
            }
        }
    }

    /**
     * Opens the mobile access screen of the building's integration, as the home screen does; an
     * absent or unknown integration opens the generic mobile access screen. [arguments] are the
     * screen's own, already emptied once its view was created.
     */
    fun openModule(trait: TraitEntity, arguments: Bundle?) {
        // The stored integration name picks the destination; any value not listed here opens the
        // trait list.
        when (sharedPreferences.getString("macIntegrationName", "")) {
            "Dallanex" -> router.openTraitDetails(trait)
            "ZalmeLia" -> router.openTraitGallery(trait)
            "salto_justinsdk" -> router.openTraitChat(trait)
            "genea" -> router.openTraitRequest(trait)
            "qr_codes" -> {
                // The trait's text is saved before the map route opens; apply commits it to memory
                // at once and writes to disk asynchronously.
                sharedPreferences.edit().putString("UTILITY_BUTTON_NAME", trait.text.toString()).apply()
                router.openTraitMap(trait)
            }
            else -> router.openTraitList(trait)
        }
    }

    private suspend fun loadData() {
        try {
            // Fall back to an empty building when its details can't be loaded
            val building = try {buildingsPublicRepository.loadBuildingDetails()} catch (ex : Throwable) {BuildingEntity()}
            withMainContext { view?.showBuilding(building) }

            // Collecting keeps this coroutine running while the flow emits, so each later emission
            // refreshes the buttons.
            utilityButtonsRepository.observeTraits(building.uuid?: "").collect {
                // Other statuses are ignored, so loading stays visible until a success or error
                // arrives; an error still shows whatever data it carries.
                if(it.status == Status.SUCCESS || it.status == Status.ERROR) {
                    withMainContext {
                        val isCustomizationEnabled = customizationsProvider.isCustomizationEnabled()
                        val traits = it.data?.sortedBy { trait ->
                            trait.order
                        }
                        // After sorting by order and keeping only mobile access routes, distinctBy
                        // on route leaves at most one trait: orders 3 and 1 both on that route
                        // yield just the order-1 trait.
                        view?.showUtilityButtons(
                            traits?.filter { trait -> trait.route == ModuleRoutes.MOBILE_ACCESS.routeName }
                                ?.distinctBy { trait -> trait.route }?.toMutableList() as ArrayList<TraitEntity>?,
                            isCustomizationEnabled
                        )
                        view?.hideLoading()
                    }
                }
            }
        } catch (ex : Throwable) {
            // Failures from collecting or building the list are logged at debug level, and the
            // loading indicator is hidden.
            Timber.d(ex, "Unable to load utility buttons")
            withMainContext { view?.hideLoading() }
        }
    }

}
