/*
 * Presenter for the post profile screen. It holds the bound view, fetches localized strings when
 * asked, and hands them back to that view. Its creation and destruction hooks do nothing.
 */
package com.brilatix.modules.communityforumpost.profile.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.communityforumpost.profile.contract.WelteLinPostProfileContract
import javax.inject.Inject

class WelteLinPostProfilePresenter @Inject constructor(
    private val router: WelteLinPostProfileContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : WelteLinPostProfileContract.Presenter {

    private var view: WelteLinPostProfileContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // If the view doesn't implement the contract, this stays null and later callbacks are
        // dropped.
        this.view = view as? WelteLinPostProfileContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {

    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip loading. The strings reach the view only if it is still bound when the
        // callback runs.
        keys?.let {
            localizationProvider.loadStrings(it) {
                view?.setLocalization(it)
            }
        }
    }

    override fun onViewDestroyed() {

    }
}
