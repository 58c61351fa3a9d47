/*
 * Presenter for the about screen: it keeps the bound view, sends it localized strings when the
 * view is created, and turns legal-page clicks into router calls titled with a localized string. A
 * view must be bound before onViewCreated, or nothing is loaded or shown.
 */
package com.brilatix.modules.about.presenter

import android.content.Context
import com.brilatix.core.modules.presenter.BasePresenter
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.about.contract.AboutThisAppContract
import javax.inject.Inject

class AboutThisAppPresenter @Inject constructor(
    val context: Context,
    val router: AboutThisAppContract.Router,
    private val localizationProvider: LocalizedStringsProvider,
) : BasePresenter, AboutThisAppContract.Presenter {

    var view: AboutThisAppContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves this field null, so every later call
        // on the view does nothing.
        this.view = view as? AboutThisAppContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        this.loadLocalization(this.view?.getLocalizationKeys())
        this.view?.showContent()
    }

    fun handlePrivacyPolicyClick() {
        // The router call sits inside the callback, so the page opens only once the localized
        // title has arrived.
        this.localizationProvider.loadString("settings_Privacy_Policy") {
            router.openPrivacyPolicy(it)
        }
    }

    fun handleTermsOfServiceClick() {
        this.localizationProvider.loadString("settings_Terms_Of_Service") {
            router.openTermsOfService(it)
        }
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let {
            localizationProvider.loadStrings(it) {
                this.view?.setLocalization(it)
            }
        }
    }

    override fun onViewDestroyed() = Unit
}
