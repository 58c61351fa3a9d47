/*
 * Keeps a view reference between bind and unbind, and when the view is created it loads that
 * view's localization keys and passes the resulting strings back to it.
 */
package com.brilatix.ixletra.modules.parent.presenter

import android.content.Context
import com.brilatix.core.di.DefaultBuildingUuidProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.ixletra.modules.parent.contract.IxleTraParentContract
import javax.inject.Inject

class IxleTraParentPresenter @Inject constructor(
        context: Context,
        internal val router: IxleTraParentContract.Router,
        internal val defaultBuildingUuidProvider: DefaultBuildingUuidProvider,
        private val localizationProvider: LocalizedStringsProvider,
) : IxleTraParentContract.Presenter {

    private var view: IxleTraParentContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract is stored as null, so later callbacks to it
        // are skipped.
        this.view = view as? IxleTraParentContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // A null key list loads nothing, and the callback drops its result if the view was unbound
        // in the meantime.
        keys?.let { localizationKeys ->
            localizationProvider.loadStrings(localizationKeys) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        //no-op
    }
}
