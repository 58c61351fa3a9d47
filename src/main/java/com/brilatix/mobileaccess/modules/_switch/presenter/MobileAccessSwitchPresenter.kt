/*
 * Loads the switch screen's localized strings. When the view is created, it takes the bound view's
 * keys, requests them from the strings provider and hands the resulting map back to the view.
 */
package com.brilatix.mobileaccess.modules._switch.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules._switch.contract.MobileAccessSwitchContract
import javax.inject.Inject

class MobileAccessSwitchPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : MobileAccessSwitchContract.Presenter {

    private var view: MobileAccessSwitchContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null, so later calls quietly do
        // nothing.
        this.view = view as? MobileAccessSwitchContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun loadLocalization(localization: List<String>?) {
        val localizationNotNull: List<String> = localization ?: return
        localizationProvider.loadStrings(localizationNotNull) { data -> view?.setLocalization(data) }
    }
}
