/*
 * Drives the PIN screen. When the view reports creation, it asks for localized strings for the
 * keys the view supplies, tells the view to set its code count and records a screen-tracking
 * event. Strings come back through a callback and go to whatever view is bound at that moment. If
 * no view is bound, they are simply dropped.
 */
package com.brilatix.mobileaccess.modules.dallanex.pin.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.modules.dallanex.pin.contract.DallanexPinContract
import com.dallanex.kastlecontroller.DallanexSdk
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

internal class DallanexPinPresenter @Inject constructor(
    context: Context,
    private val dallanexSdk: DallanexSdk,
    private val localizationProvider: LocalizedStringsProvider,
    private val sharedPreferences: SharedPreferences,
    trackRepository: TrackRepositoryV2,
    private val defaultCoroutinesScope: CoroutineScope,
    private val defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope, defaultDispatchersProvider, trackRepository
), DallanexPinContract.Presenter {

    private var view: DallanexPinContract.View? = null

    private val dallanexResponseListener = object {}

    /**
     * Null keys skip loading entirely. Otherwise the provider's callback pushes the map to the
     * view, which stores it and fills its labels.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }

    /**
     * A view not implementing DallanexPinContract.View leaves view null, so later view calls do
     * nothing.
     */
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as? DallanexPinContract.View
    }

    override fun unbindView() {
    }

    /**
     * The keys come from the view itself, so bindView must run first. Without a bound view,
     * nothing loads and no code count is set.
     */
    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
        view?.setCodeCount()
        trackScreen(TrackScreensV2.DALLANEX_ONBOARDING_PIN)
    }

    override fun onViewDestroyed() {
    }
}
