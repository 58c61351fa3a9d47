/*
 * Drives the register screen, whose only outcome in this code is the unsupported-device page. Once
 * the view is created, the presenter asks it for localization keys and loads their strings. The
 * load callback hands the strings to the view, records a screen track event and shows the
 * unsupported page. The view is kept only if it implements the contract View, so every later view
 * call is skipped otherwise.
 */
package com.brilatix.mobileaccess.modules.dallanex.register.presenter

import android.content.Context
import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.LocalLoggerListener
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.presenter.CommonPresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.core.services.TrackRepositoryV2
import com.brilatix.mobileaccess.modules.dallanex.register.contract.DallanexRegisterContract
import com.dallanex.kastlecontroller.DallanexSdk
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

internal class DallanexRegisterPresenter @Inject constructor(
    context: Context,
    private val sharedPreferences: SharedPreferences,
    private val dallanexSdk: DallanexSdk,
    private val localLoggerListener: LocalLoggerListener,
    private val localizationProvider: LocalizedStringsProvider,
    trackRepository: TrackRepositoryV2,
    defaultCoroutinesScope: CoroutineScope,
    defaultDispatchersProvider: DispatchersProvider
) : CommonPresenter(
    defaultCoroutinesScope,
    defaultDispatchersProvider,
    trackRepository
), DallanexRegisterContract.Presenter {
    private val scope = defaultCoroutinesScope

    private val dispatchers = defaultDispatchersProvider

    private val dallanexResponseListener = object {}

    /**
     * Stays null until bindView runs, and stays null if the bound view is not the contract View;
     * every use goes through ?. so those calls then do nothing.
     */
    private var view: DallanexRegisterContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = (view as? DallanexRegisterContract.View)
    }

    override fun onViewDestroyed() {}

    override fun unbindView() {}

    /**
     * A null key list loads nothing, so onLoaded never runs and the unsupported page is never
     * shown.
     */
    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { localizationProvider.loadStrings(it, ::onLoaded) }
    }

    override fun onViewCreated() {
        if (localLoggerListener.isLogExported("Dallanex")) {
        }
        loadLocalization(view?.getLocalizationKeys())
    }

    /**
     * setLocalization must come before showUnsupportedDevice, because the fragment fills the
     * page's title, message and retry texts from the stored map.
     */
    private fun onLoaded(localization: Map<String, String>) {
        view?.setLocalization(localization)

        trackScreen(TrackScreensV2.DALLANEX_SDK_NOT_ATTACHED)
        view?.showUnsupportedDevice()
    }
}
