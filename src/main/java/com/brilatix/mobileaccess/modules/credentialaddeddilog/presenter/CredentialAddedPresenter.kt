/*
 * Presenter that keeps a reference to the view and, once the view exists, asks it for localization
 * keys. It loads the strings through the provider and pushes them back to the view.
 */
package com.brilatix.mobileaccess.modules.credentialaddeddilog.presenter

import android.content.SharedPreferences
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.mobileaccess.modules.credentialaddeddilog.contract.CredentialAddedContract
import javax.inject.Inject

class CredentialAddedPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider,
    val sharedPreferences: SharedPreferences,
) : CredentialAddedContract.Presenter {

    private var view: CredentialAddedContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract leaves the reference null, so later
        // callbacks do nothing.
        this.view = view as? CredentialAddedContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {}

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // The callback reads view again, so strings that arrive after unbindView are dropped.
            localizationProvider.loadStrings(it) { strings ->
                view?.setLocalization(strings)
            }
        }
    }
}
