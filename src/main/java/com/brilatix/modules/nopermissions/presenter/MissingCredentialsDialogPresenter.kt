/*
 * Keeps a nullable reference to the dialog view between bindView and unbindView. When the view is
 * created, it asks the view for its localization keys and passes them to the string provider,
 * whose callback hands the loaded texts back to the view.
 */
package com.brilatix.modules.nopermissions.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.modules.nopermissions.contract.MissingCredentialsDialogContract
import javax.inject.Inject

class MissingCredentialsDialogPresenter @Inject constructor(
    val router: MissingCredentialsDialogContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : MissingCredentialsDialogContract.Presenter {

    private var view: MissingCredentialsDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        this.view = view as MissingCredentialsDialogContract.View
    }

    override fun unbindView() {
        this.view = null
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() {
        // Do nothing
    }

    override fun loadLocalization(tableKeys: List<String>?) {
        // Null keys skip loading entirely; the callback goes through view?., so texts arriving
        // after unbindView are dropped.
        tableKeys?.let { localizationProvider.loadStrings(it) { texts -> view?.setLocalization(texts) } }
    }
}
