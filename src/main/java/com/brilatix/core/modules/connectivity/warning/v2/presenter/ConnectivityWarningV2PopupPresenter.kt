/*
 * Loads translated strings for the popup's view and pushes them back to it. bindView keeps the
 * view only when it implements the popup contract. onViewCreated then reads the keys from that
 * view, and the localization callback writes the results to whatever view is bound when it fires.
 */
package com.brilatix.core.modules.connectivity.warning.v2.presenter

import com.brilatix.core.modules.connectivity.warning.v2.contract.ConnectivityWarningV2PopupContract
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider

import javax.inject.Inject

class ConnectivityWarningV2PopupPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
) : ConnectivityWarningV2PopupContract.Presenter {

    private var view: ConnectivityWarningV2PopupContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type leaves the field null, so later view callbacks are skipped.
        this.view = view as? ConnectivityWarningV2PopupContract.View
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        // Null keys skip the request entirely.
        localizationKeys?.let {
            localizationProvider.loadStrings(localizationKeys) { localizationMap ->
                view?.setLocalization(localizationMap)
            }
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
}
