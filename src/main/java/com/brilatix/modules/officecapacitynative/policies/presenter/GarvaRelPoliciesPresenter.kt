/*
 * Keeps a reference to the bound view. When that view is created, the presenter loads the strings
 * for the view's localization keys and sends them back to it.
 */
package com.brilatix.modules.officecapacitynative.policies.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.officecapacitynative.policies.contract.GarvaRelPoliciesContract
import com.brilatix.modules.officecapacitynative.policies.router.GarvaRelPoliciesRouter
import javax.inject.Inject

class GarvaRelPoliciesPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    router: GarvaRelPoliciesRouter
) : GarvaRelPoliciesContract.Presenter {

    var view: GarvaRelPoliciesContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view of any other type leaves view null, so later calls through it do nothing.
        this.view = view as? GarvaRelPoliciesContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.run {
            // view is read when the strings arrive, so strings that come after unbindView are
            // dropped.
            localizationProvider.loadStrings(this) { view?.setLocalization(it) }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // no-op
    }
}
