/*
 * Loads localized strings for the bound view and hands them back to it. The fragment binds itself,
 * and onViewCreated asks it for its keys. The provider's callback then pushes the map into the
 * view with setLocalization.
 */
package com.brilatix.modules.notificationssettings.v1.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.notificationssettings.v1.contract.NotificationsSettingsV1Contract
import javax.inject.Inject

class NotificationsSettingsV1Presenter @Inject constructor(
    val router: NotificationsSettingsV1Contract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : NotificationsSettingsV1Contract.Presenter {

    private var view: NotificationsSettingsV1Contract.View? = null

    @Suppress("UNCHECKED")
    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that is not this contract's View leaves the field null, so every later view call
        // becomes a no-op.
        this.view = view as? NotificationsSettingsV1Contract.View
    }

    override fun onViewCreated() {
        // With no view bound, the keys are null and nothing is requested.
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads the view when it runs, so if unbindView has cleared it by then,
            // the strings are dropped.
            localizationProvider.loadStrings(it) { localizedStrings ->
                view?.setLocalization(localizedStrings)
            }
        }
    }
}
