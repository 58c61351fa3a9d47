/*
 * Holds the bound view, loads localized strings for its keys once the view is created, and on
 * retry asks the view to close the dialog.
 */
package com.brilatix.core.modules.connectivity.noconnection.presenter

import com.brilatix.core.modules.connectivity.noconnection.contract.NoConnectionDialogContract
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import javax.inject.Inject

class NoConnectionDialogPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : NoConnectionDialogContract.Presenter {

    private var view: NoConnectionDialogContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Binding a view that does not implement the dialog's View contract throws
        // ClassCastException.
        this.view = view as NoConnectionDialogContract.View
    }

    override fun unbindView() {
        view = null
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip loading, and the callback reads view when strings arrive, so results
        // after unbindView are dropped.
        keys?.let { localizationProvider.loadStrings(it) { view?.setLocalization(it) } }
    }

    override fun onViewCreated() {
        loadLocalization(view?.localizationKeys)
    }

    /**
     * Retry hands the repeat to the view, which calls the caller's presenter again.
     */
    fun onRetry() {
        view?.dismissDialog()
    }

    override fun onViewDestroyed() {
        // NOOP.
    }
}
