/*
 * Keeps a nullable reference to the bound view. Once the view is created, it asks the view for
 * localization keys, passes them to the strings provider and hands the loaded map back to the
 * view.
 */
package com.brilatix.modules.notificationssettings.v2.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.notificationssettings.v2.contract.NotificationsSettingsV2Contract
import javax.inject.Inject

class NotificationsSettingsV2Presenter @Inject constructor(
    private val router: NotificationsSettingsV2Contract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : NotificationsSettingsV2Contract.Presenter {

    private var view: NotificationsSettingsV2Contract.View? = null

    override fun <T : BaseView> bindView(view: T) {
        // A view that does not implement the contract is stored as null, so every later call made
        // through view does nothing.
        this.view = view as? NotificationsSettingsV2Contract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads view when the strings arrive, so results delivered after
            // unbindView are dropped.
            localizationProvider.loadStrings(keys) { view?.setLocalization(it) }
        }
    }

    override fun onViewDestroyed() {
    }
}
