/*
 * Presents the connectivity warning dialog. After bindView, onViewCreated asks the view for its
 * localization keys, loads their strings and hands them back to the view. onRetry asks the router
 * to close the dialog.
 */
package com.brilatix.core.modules.connectivity.warning.v1.presenter

import com.brilatix.core.modules.connectivity.warning.v1.contract.ConnectivityWarningDialogContract
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject

class ConnectivityWarningDialogPresenter @Inject constructor(
    private val router: ConnectivityWarningDialogContract.Router,
    private val localizationProvider: LocalizedStringsProvider
) : ConnectivityWarningDialogContract.Presenter {

    private var view: ConnectivityWarningDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: binding any view that does not implement the contract View throws here.
        this.view = view as ConnectivityWarningDialogContract.View
    }

    override fun onRetry() {
        router.finish()
    }

    override fun loadLocalization(localizationKeys: List<String>?) {
        localizationKeys?.let { keys ->
            localizationProvider.loadStrings(keys) { strings ->
                view?.setLocalization(strings)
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
