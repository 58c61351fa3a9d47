/*
 * Presenter for the main screen that loads the view's localization keys once the view is created.
 * In the loader's callback, it first passes the texts to the view and then asks the view to show
 * its dialog.
 */
package com.brilatix.liftoff.modules.liftoffmain.presenter

import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.liftoff.modules.liftoffmain.contract.LiftoffMainContract
import javax.inject.Inject

class LiftoffMainPresenter @Inject constructor(
    private val localizationProvider: LocalizedStringsProvider
) : LiftoffMainContract.Presenter {
    private var view: LiftoffMainContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the main contract is stored as null, so later callbacks
        // do nothing.
        this.view = view as? LiftoffMainContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys skip loading, so no dialog is shown.
        keys?.let {
            localizationProvider.loadStrings(it) { localizedTexts ->
                view?.setLocalization(localizedTexts)
                view?.showDialogUsingMockSdk()
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(view?.getLocalizationKeys())
    }

    override fun onViewDestroyed() { }

    override fun unbindView() {
        view = null
    }
}
